package oracle.adfdtinternal.model.portlet.wizards.registration.web;

import java.util.List;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.adfdtinternal.model.portlet.utils.PortletJDevDTUtils;
import oracle.adfdtinternal.model.portlet.wizards.registration.common.WizardUtils;
import oracle.adfinternal.model.portlet.manager.ProducerRegistrationTestUtil;
import oracle.adfinternal.model.portlet.manager.ProviderDT;
import oracle.adfinternal.model.portlet.manager.WebProviderConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WebProviderRegistrationInfoDT;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.runner.RunWith;

/**
   * Base class for testing Web panel classes
   */
@RunWith(JDevRunner.class)
public class WebPanelTestCase 
  extends DTTestCase
{
  /**
   * Passed to each subclass's testPanelFields to say which wizard mode the panel was built for.
   * The values only need to differ.
   */
  protected final int WIZARD_MODE_REGISTRATION = 1;
  protected final int WIZARD_MODE_EDIT = 2;
  
  protected List<String> mExtAppNames;
  
  public WebPanelTestCase()
  {
    super();
    // init runs during construction, so mExtAppNames takes whatever mIdeContext holds once the
    // superclass constructor returns. It may be null.
    init();
  }

  public WebPanelTestCase(String testname)
  {
    super(testname);
    init();
  }
  
  private void init()
  {
    mExtAppNames = WizardUtils.getExternalApps(mIdeContext);
  }
  
  /**
   * Registers a producer in the application.
   */
  protected void registerProducer() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = new ProducerRegistrationTestUtil(
      mPtlManager, mConnManager);
    regTestUtil.executeWebProducerRegistration(1);
  }
  
  /**
   * Retrieves a WebProviderRegistrationInfoDT for an existing registered
   * producer.
   * 
   * @param producer an existing ProviderDT
   * @return the WebProviderRegistrationInfoDT for this ProviderDT.
   * @throws Exception
   */
  protected WebProviderRegistrationInfoDT getRegisteredProducerInfo(ProviderDT producer)
    throws Exception
  {
    WebProviderRegistrationInfoDT providerRegInfo = new WebProviderRegistrationInfoDT();
    providerRegInfo.setProviderType(1);
    // producer must not be null, or this call throws a NullPointerException.
    providerRegInfo.setProviderId(producer.getId());
    providerRegInfo.setProviderName(producer.getName());
    // This flag separates edit-mode info from the unregistered info that createNewProducerInfo
    // builds.
    providerRegInfo.setRegistered(true);
    
    return providerRegInfo;
  }
  
  /**
   * Retrieves a WebProviderConnectionInfoDT for an existing registered
   * producer.
   * 
   * @param producer an existing ProviderDT
   * @return the WebProviderConnectionInfoDT for this ProviderDT.
   */
  protected WebProviderConnectionInfoDT getRegisteredProducerConn(ProviderDT producer)
  {
    // The cast goes through Object, so no type check happens at compile time. A connection of
    // another type throws ClassCastException at runtime.
    WebProviderConnectionInfoDT providerConnInfo = (WebProviderConnectionInfoDT)(Object)
      mPtlManager.getProducerConnectionManager().getProducerConnection(
        producer.getProducerConnectionId(),
        1);
            
    // Both helpers set the same location, so panels in edit and registration mode see the same
    // connection location.
    providerConnInfo.setConnLocation("CONNECTION_IN_APP_RESOURCES");
    
    return providerConnInfo;
  }
  
  /**
   * Creates a new WebProviderRegistrationInfoDT object.
   * 
   * @return new WebProviderRegistrationInfoDT
   * @throws Exception
   */
  protected WebProviderRegistrationInfoDT createNewProducerInfo() throws Exception
  {
    WebProviderRegistrationInfoDT providerRegInfo = new WebProviderRegistrationInfoDT();
    providerRegInfo.setProviderType(1);
    // A generated unique name avoids clashing with producers already in the application, including
    // the one registerProducer adds. No provider id is set.
    providerRegInfo.setProviderName(
      PortletJDevDTUtils.generateUniqueProviderName(mPtlManager, 
                                                    1,
                                                    null, false));
    providerRegInfo.setRegistered(false);
    
    return providerRegInfo;
  }
  
  /**
   * Creates a new WebProviderConnectionInfoDT object.
   * 
   * @return new WebProviderConnectionInfoDT
   * @throws Exception
   */
  protected WebProviderConnectionInfoDT createNewProviderConnectionInfo() throws Exception
  {
    WebProviderConnectionInfoDT providerConnInfo = new WebProviderConnectionInfoDT();
    // These fixed values give every registration-mode test the same starting connection, with no
    // established session.
    providerConnInfo.setTimeout(30);
    providerConnInfo.setEstablishSession(false);
    providerConnInfo.setConnLocation("CONNECTION_IN_APP_RESOURCES");
    
    return providerConnInfo;
  }
}
