/*
 * Builds WSRPKeyStorePanel for each listed producer after one registration, then for a fresh
 * unregistered producer. Each time it reads every key store, signing, encryption and recipient
 * field. Every panel receives its own newly created WSRPSecurityHelper.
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
public class WSRPKeyStorePanelTest extends WSRPPanelTestCase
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
      // A fresh helper is created on each pass, so no helper is shared between the panels built
      // for different producers.
      WSRPSecurityHelper secHelper = new WSRPSecurityHelper();
      WSRPKeyStorePanel panel = 
        new WSRPKeyStorePanel(providerRegInfo, providerConnInfo, secHelper);
      Assert.assertNotNull(panel);
      testPanelFields(panel, providerRegInfo, providerConnInfo, 
                      WIZARD_MODE_EDIT);
    }
    
    // non-registered providers
    WSRPProducerRegistrationInfoDT providerRegInfo = createNewProducerInfo();
    WSRPProducerConnectionInfoDT providerConnInfo = createNewProviderConnectionInfo();
    // The registration-mode panel also gets its own helper rather than reusing one from the loop
    // above.
    WSRPSecurityHelper secHelper = new WSRPSecurityHelper();
    WSRPKeyStorePanel panel = 
      new WSRPKeyStorePanel(providerRegInfo, providerConnInfo, secHelper);
    Assert.assertNotNull(panel);
    testPanelFields(panel, providerRegInfo, providerConnInfo, 
                    WIZARD_MODE_REGISTRATION);
  }
  
  private void testPanelFields(WSRPKeyStorePanel panel,
                               WSRPProducerRegistrationInfoDT providerRegInfo,
                               WSRPProducerConnectionInfoDT providerConnInfo,
                               int mode)
    throws Exception
  {
    // None of these values are asserted, so the check is only that every getter runs without an
    // exception. It covers both the stored connection and the brand-new one.
    panel.getDefaultComponent();

    panel.getKeyStorePassword();

    panel.getKeyStorePath();

    panel.getKeyStoreType();

    panel.getRelativeKeyStorePath();

    panel.getSignatureKeyAlias();

    panel.getSignatureKeyPassword();

    panel.getEncryptionKeyAlias();

    panel.getEncryptionKeyPassword();
    
    panel.getRecipientAlias();
  }
}
