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
 * Checks the general properties panel for every producer in edit mode and for one new producer in
 * registration mode.
 */
@RunWith(JDevRunner.class)
public class WebGeneralPropertiesPanelTest 
  extends WebPanelTestCase
{  
  /**
   * Tests whether the WebGeneralPropertiesPanel was initialized correctly.
   * @throws Exception
   */
  @Test
  public void testPanelInit() throws Exception
  {
    //register a producer for edit mode testing
    registerProducer();
    
    List producerIds = mPtlManager.getPortletProducerIds();
    for (int i=0; i<producerIds.size(); i++)
    {
      //retrieve providerRegInfo (for edit mode)
      ProviderDT producer = mPtlManager.getPortletProvider((String)producerIds.get(i));
      WebProviderRegistrationInfoDT providerRegInfo = getRegisteredProducerInfo(producer);
      WebProviderConnectionInfoDT providerConnInfo = getRegisteredProducerConn(producer);
      
      Assert.assertNotNull(producer);
      Assert.assertNotNull(providerRegInfo);
      Assert.assertNotNull(providerConnInfo);
      
      // The panel must construct with both trailing arguments null, in edit mode as well as
      // registration mode.
      WebGeneralPropertiesPanel panel = new WebGeneralPropertiesPanel(providerRegInfo, providerConnInfo, 
                                                                      mPtlManager, null, null);
      Assert.assertNotNull(panel);
      //test panel fields
      testPanelFields(panel, providerRegInfo, providerConnInfo, WIZARD_MODE_EDIT);
    }
    
    //test in registration mode
    WebProviderRegistrationInfoDT providerRegInfo = createNewProducerInfo();
    WebProviderConnectionInfoDT providerConnInfo = createNewProviderConnectionInfo();
      
    WebGeneralPropertiesPanel panel = new WebGeneralPropertiesPanel(providerRegInfo, providerConnInfo, 
                                                                    mPtlManager, null, null);
    Assert.assertNotNull(panel);
    //test panel fields
    testPanelFields(panel, providerRegInfo, providerConnInfo, WIZARD_MODE_REGISTRATION);
  }
  
  /**
   * Tests the fields on the WebGeneralPropertiesPanel.
   * @param providerRegInfo the WebProviderRegistrationInfoDT object to test
   * @param providerConnInfo the WebProviderConnectionInfoDT object to test
   * @param mode the wizard mode (CREATE or EDIT)
   * @throws Exception
   */
  private void testPanelFields(WebGeneralPropertiesPanel panel,
                               WebProviderRegistrationInfoDT providerRegInfo,
                               WebProviderConnectionInfoDT providerConnInfo,
                               int mode) throws Exception
  {
    // Only checked for not throwing.
    panel.getDefaultComponent();
    // A registration name is required in both modes. The edit info carries the producer's name,
    // and the new info a generated unique one.
    String providerRegName = panel.getProvRegName();
    Assert.assertNotNull(providerRegName);
  }
}
