/*
 * Shared base for the WSRP panel tests. It registers a producer through
 * ProducerRegistrationTestUtil and builds the registration and connection info objects that panels
 * are constructed from. Subclasses first call registerProducer, then pair
 * getRegisteredProducerInfo with getRegisteredProducerConn for edit mode. For registration mode
 * they use createNewProducerInfo with createNewProviderConnectionInfo. Both constructors fill
 * mExtAppNames from the IDE context.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import java.util.List;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.adfdtinternal.model.portlet.utils.PortletJDevDTUtils;
import oracle.adfdtinternal.model.portlet.wizards.registration.common.WizardUtils;
import oracle.adfinternal.model.portlet.manager.ProducerRegistrationTestUtil;
import oracle.adfinternal.model.portlet.manager.ProviderDT;
import oracle.adfinternal.model.portlet.manager.WSRPProducerConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WSRPProducerRegistrationInfoDT;
import oracle.jdeveloper.test.JDevRunner;
import oracle.portlet.client.connection.wsrp.security.owsm.SecurityPolicyRef;

import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class WSRPPanelTestCase extends DTTestCase 
{
  // constants
  protected final int WIZARD_MODE_REGISTRATION = 1;
  /**
   * Mode values passed to the subclasses' field checks: registration is 1 and edit is 2.
   * registerProducer also hands the registration value to the test utility.
   */
  protected final int WIZARD_MODE_EDIT = 2; 
  
  protected List<String> mExtAppNames;

  public WSRPPanelTestCase()
  {
    init();
  }
  
  public WSRPPanelTestCase(String testname)
  {
    super(testname);
    init();
  }
  
    private void init()
    {
        // Called from the constructors, so it reads mIdeContext as the DTTestCase constructor left
        // it, since superclass construction finishes first.
        mExtAppNames = WizardUtils.getExternalApps(mIdeContext);
    }
    
    
  // register producer
  protected void registerProducer() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
    // Passes the registration mode (1) to the utility. Afterwards the subclasses list producers
    // through the same mPtlManager.
    regTestUtil.executeWsrpProducerRegistration(WIZARD_MODE_REGISTRATION);        
  }
  
  // get registered producer info for testing edit wizard usage
  protected WSRPProducerRegistrationInfoDT getRegisteredProducerInfo(ProviderDT producer) 
    throws Exception
  {
    WSRPProducerRegistrationInfoDT providerRegInfo =
      new WSRPProducerRegistrationInfoDT();
    // Type 2 matches the type used in the connection lookup and in generateUniqueProviderName.
    // setRegistered(true) and the real provider id are what separate this from
    // createNewProducerInfo.
    providerRegInfo.setProviderType(2);
    providerRegInfo.setProviderId(producer.getId());
    providerRegInfo.setProviderName(producer.getName());
    providerRegInfo.setRegistered(true);
    return providerRegInfo;
  }
  
  // get producer connection info for testing registration and edit wizard usage
  protected WSRPProducerConnectionInfoDT getRegisteredProducerConn(ProviderDT producer)
  {
    // Looks up the stored connection by the producer's own connection id and type 2, then casts
    // through Object to WSRP connection info. If the lookup returned null, setConnLocation would
    // throw a NullPointerException.
    WSRPProducerConnectionInfoDT providerConnInfo = 
      (WSRPProducerConnectionInfoDT)(Object)mPtlManager.getProducerConnectionManager().
        getProducerConnection(producer.getProducerConnectionId(), 2);
    
    // set connection location to app resources
    providerConnInfo.setConnLocation("CONNECTION_IN_APP_RESOURCES");

    return providerConnInfo;
  }
  
  // create new producer Info object for registration wizard usage
  protected WSRPProducerRegistrationInfoDT createNewProducerInfo() throws Exception
  {
    WSRPProducerRegistrationInfoDT providerRegInfo =
      new WSRPProducerRegistrationInfoDT();
    providerRegInfo.setProviderType(2);
    // Only a generated name is set here, with no provider id, and the info is marked unregistered.
    providerRegInfo.setProviderName(PortletJDevDTUtils.generateUniqueProviderName(mPtlManager, 
                                                                                  2, 
                                                                                  null, false));
    providerRegInfo.setRegistered(false);
    return providerRegInfo;
  }
  
  // create new producer connection info object for registration wizard usage
  protected WSRPProducerConnectionInfoDT createNewProviderConnectionInfo()
  throws Exception
  {
    WSRPProducerConnectionInfoDT providerConnInfo = new WSRPProducerConnectionInfoDT();
    // A new connection starts with timeout 30, the NO_POLICY token profile and the app-resources
    // location. That is the same location getRegisteredProducerConn forces on stored connections.
    providerConnInfo.setTimeout(30);
    providerConnInfo.setTokenProfile(SecurityPolicyRef.NO_POLICY);
    providerConnInfo.setConnLocation("CONNECTION_IN_APP_RESOURCES");
    return providerConnInfo;
  }
            
}
