/*
 * Supplies the gallery entry's icon and its long and short labels. It resolves the label keys a
 * subclass gives through ExtRes on each call, so the keys must exist in that bundle.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.common;

import javax.swing.Icon;

import oracle.adfdtinternal.model.portlet.resource.ExtRes;

/**
 * The New Gallery entry that starts a producer registration wizard.
 */
public class ProducerRegGalleryWizard
{
  private final String mLongLabelKey;
  private final String mShortLabelKey;

  protected ProducerRegGalleryWizard(String longLabelKey, String shortLabelKey)
  {
    mLongLabelKey = longLabelKey;
    mShortLabelKey = shortLabelKey;
  }

  public Icon getIcon()
  {
    return new PortletIcon();
  }

  public String getLongLabel()
  {
    return ExtRes.get(mLongLabelKey);
  }

  public String getShortLabel()
  {
    return ExtRes.get(mShortLabelKey);
  }
}
