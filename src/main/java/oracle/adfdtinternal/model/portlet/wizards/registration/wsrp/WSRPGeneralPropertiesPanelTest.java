/*
 * Constructs WSRPGeneralPropertiesPanel for each producer listed after a registration, and for one
 * new unregistered producer. In both cases it requires the panel to report a registration name.
 * Setup comes from WSRPPanelTestCase, following the same registered-then-new pattern as the other
 * panel tests.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import java.util.List;

import oracle.adfinternal.model.portlet.manager.ProviderDT;
import oracle.adfinternal.model.portlet.manager.WSRPProducerConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WSRPProducerRegistrationInfoDT;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class WSRPGeneralPropertiesPanelTest extends WSRPPanelTestCase
{
  @Test
  public void testPanelInit()
    throws Exception
  {
    // do one; registration
    registerProducer();    
    List producerIds = mPtlManager.getPortletProducerIds();
    for(int i = 0; i < producerIds.size(); i++)
    {
      // registered providers
      ProviderDT producer = 
        mPtlManager.getPortletProvider((String)producerIds.get(i));
      WSRPProducerRegistrationInfoDT providerRegInfo = 
        getRegisteredProducerInfo(producer);
      WSRPProducerConnectionInfoDT providerConnInfo = 
        getRegisteredProducerConn(producer);
      Assert.assertNotNull(producer);
      Assert.assertNotNull(providerRegInfo);
      Assert.assertNotNull(providerConnInfo);
      // The last three constructor arguments are null, so the panel must build from the two info
      // objects and the manager alone.
      WSRPGeneralPropertiesPanel panel = 
        new WSRPGeneralPropertiesPanel(providerRegInfo, providerConnInfo, mPtlManager, 
                                       null, null, null);
      Assert.assertNotNull(panel);
      testPanelFields(panel, providerRegInfo, providerConnInfo, 
                      WIZARD_MODE_EDIT);
    }
    
    // non-registered providers
    WSRPProducerRegistrationInfoDT providerRegInfo = createNewProducerInfo();
    WSRPProducerConnectionInfoDT providerConnInfo = createNewProviderConnectionInfo();
    // The new producer's info has no provider id and is marked unregistered, which is what makes
    // this the registration-mode case.
    WSRPGeneralPropertiesPanel panel = 
      new WSRPGeneralPropertiesPanel(providerRegInfo, providerConnInfo, mPtlManager,
      null, null, null);
    Assert.assertNotNull(panel);
    testPanelFields(panel, providerRegInfo, providerConnInfo, 
                    WIZARD_MODE_REGISTRATION);
  }
  
  private void testPanelFields(WSRPGeneralPropertiesPanel panel,
                               WSRPProducerRegistrationInfoDT providerRegInfo,
                               WSRPProducerConnectionInfoDT providerConnInfo,
                               int mode)
    throws Exception
  {
    panel.getDefaultComponent();

    // The name must be non-null in both modes, including for the new producer whose name
    // createNewProducerInfo generated.
    Assert.assertNotNull(panel.getProvRegName());
  }
}
