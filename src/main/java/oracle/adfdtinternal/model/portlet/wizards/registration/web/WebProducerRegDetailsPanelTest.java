package oracle.adfdtinternal.model.portlet.wizards.registration.web;

import java.util.List;

import oracle.adfinternal.model.portlet.manager.ProviderDT;
import oracle.adfinternal.model.portlet.manager.WebProviderConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WebProviderRegistrationInfoDT;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Tests the WebProducerRegDetailsPanel class
 * 
 * @see WebPanelTestCase
 */
@RunWith(JDevRunner.class)
public class WebProducerRegDetailsPanelTest 
  extends WebPanelTestCase
{
  /**
   * Tests whether the WebProducerRegDetailsPanel was initialized correctly.
   * 
   * @throws Exception
   */
  @Test
  public void testPanelInit() throws Exception
  {
    //register a producer for edit mode testing
    registerProducer();
    
    // All producers in the application are tested, not only the one registered above.
    List producerIds = mPtlManager.getPortletProducerIds();
    for (int i=0; i<producerIds.size(); i++)
    {
      //retrieve providerRegInfo (for edit mode)
      ProviderDT producer = mPtlManager.getPortletProvider((String)producerIds.get(i));
      WebProviderRegistrationInfoDT providerRegInfo = getRegisteredProducerInfo(producer);
      WebProviderConnectionInfoDT providerConnInfo = getRegisteredProducerConn(producer);
      
      // producer is already dereferenced inside the helpers above, so a null producer fails there
      // with an exception before this assertion.
      Assert.assertNotNull(producer);
      Assert.assertNotNull(providerRegInfo);
      Assert.assertNotNull(providerConnInfo);
      
      // This panel needs only the two info objects, unlike the connection panel, which also takes
      // external apps and the IDE context.
      WebProducerRegDetailsPanel panel = new WebProducerRegDetailsPanel(providerRegInfo,
                                                                        providerConnInfo);
      Assert.assertNotNull(panel);
      //test the panel fields
      testPanelFields(panel, providerRegInfo, providerConnInfo, WIZARD_MODE_EDIT);
    }
    
    //test in registration mode
    WebProviderRegistrationInfoDT providerRegInfo = createNewProducerInfo();
    WebProviderConnectionInfoDT providerConnInfo = createNewProviderConnectionInfo();
    
    // Registration mode uses unregistered info with a generated name and no provider id.
    WebProducerRegDetailsPanel panel = new WebProducerRegDetailsPanel(providerRegInfo,
                                                                      providerConnInfo);
    Assert.assertNotNull(panel);
    //test the panel fields
    testPanelFields(panel, providerRegInfo, providerConnInfo, WIZARD_MODE_REGISTRATION);
    
  }
  
  /**
   * Tests the fields on the WebProducerRegDetailsPanel.
   * 
   * @param panel the panel of which the fields are being tested.
   * @param providerRegInfo the WebProviderRegistrationInfoDT object
   * @param providerConnInfo the WebProviderConnectionInfoDT object
   * @param mode the wizard mode (EDIT or CREATE)
   * @throws Exception
   */
  private void testPanelFields(WebProducerRegDetailsPanel panel,
                               WebProviderRegistrationInfoDT providerRegInfo,
                               WebProviderConnectionInfoDT providerConnInfo,
                               int mode) throws Exception
  {
    // These getters are only called, never compared. The test fails only if one throws, so
    // timeout, shared key and subscriber id are not checked for content.
    panel.getDefaultComponent();
    panel.getTimeout();
    panel.getSharedKey();
    panel.getSubscriberId();
  }
}
