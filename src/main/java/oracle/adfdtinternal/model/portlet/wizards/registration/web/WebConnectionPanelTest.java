/*
 * Builds WebConnectionPanel instances in edit mode and in registration mode and checks that their
 * getters agree with the panel's own flags. testPanelInit first registers one web producer through
 * the inherited helper. It then builds a panel from the registration and connection info of each
 * producer id the portlet manager reports. Finally it builds one more panel from newly created,
 * unregistered info. Each panel goes to testPanelFields, which calls the plain getters so that any
 * exception fails the test, and which asserts the external-app and proxy fields only according to
 * their matching flags.
 */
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
 * Tests the WebConnectionPanel class
 * 
 * @see WebPanelTestCase
 */
@RunWith(JDevRunner.class)
public class WebConnectionPanelTest 
  extends WebPanelTestCase
{ 
  /**
   * Test whether WebConnectionPanel is initialized correctly.
   * @throws Exception
   */
  @Test
  public void testPanelInit() throws Exception
  {
    //register a producer for edit mode testing
    registerProducer();
    
    // The loop covers every producer id the manager holds, not only the one registered just above.
    List producerIds = mPtlManager.getPortletProducerIds();
    for (int i=0; i<producerIds.size(); i++)
    {
      //retrieve providerRegInfo (for edit mode)
      ProviderDT producer = mPtlManager.getPortletProvider((String)producerIds.get(i));
      // Both helpers rebuild the info objects from the registered producer; the connection info is
      // looked up by the producer's connection id and given the app-resources location.
      WebProviderRegistrationInfoDT providerRegInfo = getRegisteredProducerInfo(producer);
      WebProviderConnectionInfoDT providerConnInfo = getRegisteredProducerConn(producer);
      
      // The helpers above already dereference producer, so a null producer shows up as an
      // exception there rather than at this assertion.
      Assert.assertNotNull(producer);
      Assert.assertNotNull(providerRegInfo);
      Assert.assertNotNull(providerConnInfo);
      
      // mExtAppNames comes from WizardUtils.getExternalApps in the base class and may be null or
      // empty.
      WebConnectionPanel connPanel = new WebConnectionPanel(providerRegInfo,
                                                            providerConnInfo,
                                                            mExtAppNames,
                                                            mIdeContext);
      Assert.assertNotNull(connPanel);
      //check panel fields
      testPanelFields(connPanel, providerRegInfo, providerConnInfo, WIZARD_MODE_EDIT);
    }
    
    //test in registration mode
    WebProviderRegistrationInfoDT providerRegInfo = createNewProducerInfo();
    // The new info has a generated unique provider name, a timeout of 30, no session and the
    // app-resources location, so the panel starts from unregistered defaults.
    WebProviderConnectionInfoDT providerConnInfo = createNewProviderConnectionInfo();
    
    WebConnectionPanel connPanel = new WebConnectionPanel(providerRegInfo,
                                                          providerConnInfo,
                                                          mExtAppNames,
                                                          mIdeContext);
    Assert.assertNotNull(connPanel);
    //check panel fields
    testPanelFields(connPanel, providerRegInfo, providerConnInfo, WIZARD_MODE_REGISTRATION);
    
  }
  
  /**
   * Tests the fields on the WebConnectionPanel.
   * @param providerRegInfo the WebProviderRegistrationInfoDT object to test
   * @param providerConnInfo the WebProviderConnectionInfoDT object to test
   * @param mode the wizard mode (EDIT vs.CREATE) 
   * @throws Exception
   */
  private void testPanelFields(WebConnectionPanel panel,
                               WebProviderRegistrationInfoDT providerRegInfo,
                               WebProviderConnectionInfoDT providerConnInfo,
                               int mode) throws Exception
  {
    // The return values are discarded; these calls only check that the getters do not throw.
    panel.getConnId();
    panel.getServiceId();
    panel.getUrlEndPoint();
    panel.getDefaultComponent();
    
    // When an external app is required, the panel must give an app id and have session
    // establishment turned on; otherwise the app id must be null.
    boolean isExtAppReq = panel.isExternalAppRequired();
    if (isExtAppReq)
    {
      Assert.assertNotNull(panel.getExternalAppId());
      Assert.assertTrue(panel.getEstablishSession());
    }
    else
    {
      Assert.assertNull(panel.getExternalAppId());
    }
    
    // Read again outside the branch so that this getter also runs when no external app is
    // required.
    panel.getEstablishSession();
    
    // Proxy host and port must both be non-null when a proxy is required and both null when it is
    // not, so a panel with the proxy on and a null port fails here.
    boolean isProxyReq = panel.isProxyRequired();
    if (isProxyReq)
    {
      Assert.assertNotNull(panel.getProxyHost());
      Assert.assertNotNull(panel.getProxyPort());
    }
    else
    {
      Assert.assertNull(panel.getProxyHost());
      Assert.assertNull(panel.getProxyPort());
    }
  }
}
