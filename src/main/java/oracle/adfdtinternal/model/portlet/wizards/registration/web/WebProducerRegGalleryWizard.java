/*
 * Makes the web producer gallery entry by giving the shared gallery wizard the web label keys from
 * ExtRes.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.web;

import oracle.adfdtinternal.model.portlet.resource.ExtRes;
import oracle.adfdtinternal.model.portlet.wizards.registration.common.ProducerRegGalleryWizard;

public class WebProducerRegGalleryWizard
  extends ProducerRegGalleryWizard
{
  public WebProducerRegGalleryWizard()
  {
    super(ExtRes.WEB_GALLERY_LONG, ExtRes.WEB_GALLERY_SHORT);
  }
}
