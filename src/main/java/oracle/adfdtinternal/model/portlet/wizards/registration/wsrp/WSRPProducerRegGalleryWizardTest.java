/*
 * Creates a WSRPProducerRegGalleryWizard with its no-argument constructor and requires its icon
 * and both labels to be non-null.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class WSRPProducerRegGalleryWizardTest extends DTTestCase
{
  @Test
  public void testGetInfo()
    throws Exception
  {
    // No producer registration or manager setup is involved here.
    WSRPProducerRegGalleryWizard galleryWizard = new WSRPProducerRegGalleryWizard();
    Assert.assertNotNull(galleryWizard.getIcon());
    Assert.assertNotNull(galleryWizard.getLongLabel());
    Assert.assertNotNull(galleryWizard.getShortLabel());
  }
}
