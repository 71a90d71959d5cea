/*
 * Builds WSRPProducerRegDetailsPanel for each listed producer after one registration, and for one
 * new unregistered producer. It then exercises the panel's timeout, registration-property and
 * reinit calls. The mode decides whether existing registration properties are displayed before the
 * values are read.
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
public class WSRPProducerRegDetailsPanelTest extends WSRPPanelTestCase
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
      WSRPProducerRegDetailsPanel panel =
        new WSRPProducerRegDetailsPanel(providerRegInfo, providerConnInfo);
      Assert.assertNotNull(panel);
      testPanelFields(panel, providerRegInfo, providerConnInfo, 
                      WIZARD_MODE_EDIT);
    }
    
    // non-registered provider
    WSRPProducerRegistrationInfoDT providerRegInfo = createNewProducerInfo();
    WSRPProducerConnectionInfoDT providerConnInfo = createNewProviderConnectionInfo();
    WSRPProducerRegDetailsPanel panel = 
      new WSRPProducerRegDetailsPanel(providerRegInfo, providerConnInfo);
    Assert.assertNotNull(panel);
    testPanelFields(panel, providerRegInfo, providerConnInfo, 
                    WIZARD_MODE_REGISTRATION);
  }
  
  private void testPanelFields(WSRPProducerRegDetailsPanel panel,
                               WSRPProducerRegistrationInfoDT providerRegInfo,
                               WSRPProducerConnectionInfoDT providerConnInfo,
                               int mode)
    throws Exception
  {
    panel.getDefaultComponent();

    // A timeout must be present in both modes. For the new producer,
    // createNewProviderConnectionInfo has set it to 30.
    Assert.assertNotNull(panel.getTimeout());

    if( mode == WIZARD_MODE_EDIT )
    {
      // Registration properties are displayed only in edit mode, for producers built from
      // getRegisteredProducerInfo with registered set to true.
      panel.displayRegistrationProperties();
    }
    
    panel.getPropertyValues();
    
    // reinit is called last, after getPropertyValues, and like the other calls it is checked only
    // for not throwing.
    panel.reinit();
  }
}
