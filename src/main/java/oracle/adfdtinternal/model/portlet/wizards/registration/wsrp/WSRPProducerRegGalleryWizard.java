/*
 * Gallery wizard for WSRP producer registration. It only passes the WSRP long and short gallery
 * labels to the shared ProducerRegGalleryWizard.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import oracle.adfdtinternal.model.portlet.resource.ExtRes;
import oracle.adfdtinternal.model.portlet.wizards.registration.common.ProducerRegGalleryWizard;

public class WSRPProducerRegGalleryWizard
  extends ProducerRegGalleryWizard
{
  public WSRPProducerRegGalleryWizard()
  {
    super(ExtRes.WSRP_GALLERY_LONG, ExtRes.WSRP_GALLERY_SHORT);
  }
}
