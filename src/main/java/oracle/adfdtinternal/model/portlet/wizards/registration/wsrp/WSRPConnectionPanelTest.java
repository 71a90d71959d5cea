/*
 * Builds a WSRPConnectionPanel for every producer the portlet manager lists after one
 * registration, then once more for a fresh unregistered producer, and probes its getters.
 * WSRPPanelTestCase supplies the registration and the info objects. The mode passed to
 * testPanelFields decides whether the connection fields are enabled.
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
public class WSRPConnectionPanelTest extends WSRPPanelTestCase
{
  @Test
  public void testPanelInit()
    throws Exception
  {
    // do one; registration
    registerProducer();
    // Every id the manager lists is exercised in edit mode, not only the producer that
    // registerProducer added.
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
      WSRPConnectionPanel panel =
        new WSRPConnectionPanel(providerRegInfo, providerConnInfo);
      Assert.assertNotNull(panel);
      testPanelFields(panel, providerRegInfo, providerConnInfo, WIZARD_MODE_EDIT);
    }
    
    // non-registered providers
    WSRPProducerRegistrationInfoDT providerRegInfo = createNewProducerInfo();
    WSRPProducerConnectionInfoDT providerConnInfo = createNewProviderConnectionInfo();
    WSRPConnectionPanel panel = new WSRPConnectionPanel(providerRegInfo, providerConnInfo);
    Assert.assertNotNull(panel);
    testPanelFields(panel, providerRegInfo, providerConnInfo, WIZARD_MODE_REGISTRATION);
  }
  
  private void testPanelFields(WSRPConnectionPanel panel,
                               WSRPProducerRegistrationInfoDT providerRegInfo,
                               WSRPProducerConnectionInfoDT providerConnInfo,
                               int mode)
    throws Exception
  {    
    // These getters are only called to show they do not throw; their return values are never
    // asserted.
    panel.getConnId();
      
    panel.getWSDLUrl();
      
    panel.getDefaultComponent();
      
    // Proxy host and port must agree with the proxy flag: both non-null when a proxy is required,
    // both null otherwise.
    boolean isProxyReq = panel.isProxyRequired();
    if( isProxyReq )
    {
      Assert.assertNotNull(panel.getProxyHost());    
      Assert.assertNotNull(panel.getProxyPort());
    }
    else
    {
      Assert.assertNull(panel.getProxyHost());    
      Assert.assertNull(panel.getProxyPort());
    }
    
    // Registration mode (1) enables the connection fields and edit mode (2) disables them. The
    // call is checked only for not throwing.
    if( mode == WIZARD_MODE_REGISTRATION )
      panel.setConnectionFieldsStatus(true);
    else
      panel.setConnectionFieldsStatus(false);
  }
}
