/*
 * Checks that a WebProducerRegGalleryWizard made with its no-argument constructor already supplies
 * an icon, a long label and a short label, each asserted non-null with a message naming the
 * missing item.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.web;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class WebProducerRegGalleryWizardTest
  extends DTTestCase
{
  
  /**
   * Tests if the classes returned and set at instantiation time are not of null.
   * 
   * @throws Exception
   */
  @Test
  public void testGetInfo() throws Exception
  {
    // No context or setup call comes before the getters, so these values must be available
    // straight after construction.
    WebProducerRegGalleryWizard galleryWizard = new WebProducerRegGalleryWizard();
    
    Assert.assertNotNull("WebProducerRegGalleryWizard icon is null",
                         galleryWizard.getIcon());
    Assert.assertNotNull("WebProducerRegGalleryWizard long label is null",
                         galleryWizard.getLongLabel());
    Assert.assertNotNull("WebProducerRegGalleryWizard short label is null",
                         galleryWizard.getShortLabel());
  }
}
