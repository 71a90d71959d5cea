/*
 * Registers batches of web, WSRP v1 and WSRP v2 producers using the portlet provider manager and
 * producer connection manager passed to the constructor. Each pass builds connection info for a
 * ProducerURL endpoint and registration info with a generated provider name, then turns that name
 * into a connection prefix. It then creates the connection with the thread context class loader
 * set to the connection manager's loader and registers the provider against the new connection id.
 * Any failed create, assertion or registration stops the loop at that pass, and earlier
 * registrations stay in place.
 */
package oracle.adfinternal.model.portlet.manager;

import junit.framework.TestCase;

import oracle.adfdtinternal.model.portlet.config.PortletConfigurator;
import oracle.adfdtinternal.model.portlet.utils.PortletJDevDTUtils;
import oracle.adfinternal.model.portlet.manager.utils.PortletUtils;
import oracle.portlet.client.connection.wsrp.security.owsm.SecurityPolicyRef;
import oracle.portlet.client.container.web.WebProducerRegistrationInfo;
import oracle.webcenter.dt.config.ConfigurationContext;

public class ProducerRegistrationTestUtil extends TestCase {
    /**
     * Both managers are set once in the constructor and shared by every registration method; the
     * class extends TestCase so its assertNotNull checks can be called directly.
     */
    private PortletProviderManager mPtlManager;
    private ProducerConnectionManager mConnManager;

    public ProducerRegistrationTestUtil(PortletProviderManager ptlManager, ProducerConnectionManager connManager) {
        mPtlManager = ptlManager;
        mConnManager = connManager;
    }

    /**
     * Uses the same defaults as ProducerConnectionUtil.createWebConnectionInfo: a timeout of 30,
     * no session establishment, and the given URL.
     */
    public WebProviderConnectionInfoDT createWebConnectionInfo(String url) {
        WebProviderConnectionInfoDT providerConnInfo =
            new WebProviderConnectionInfoDT();
        providerConnInfo.setTimeout(30);
        providerConnInfo.setEstablishSession(false);
        providerConnInfo.setUrl(url);
        return providerConnInfo;
    }

    /**
     * Type code 1 is passed both to the name generator and to setProviderType, matching the 1 that
     * ProducerConnectionManagerTest uses for web connections. The registration starts as not
     * registered.
     */
    private WebProviderRegistrationInfoDT createWebProviderRegInfo() throws Exception {
        WebProviderRegistrationInfoDT providerRegInfo =
            new WebProviderRegistrationInfoDT();
        providerRegInfo.setProviderType(1);
        providerRegInfo.setProviderName(PortletJDevDTUtils.generateUniqueProviderName(mPtlManager,
                                                                           1,
                                                                           null,
                                                                           false));
        providerRegInfo.setRegistered(false);
        WebProducerRegistrationInfo webRegInfo =
            new WebProducerRegistrationInfo();
        // The subscriber id is read from the new DT object and copied into a fresh
        // WebProducerRegistrationInfo, which is then attached to that same object.
        webRegInfo.setSubscriberId(providerRegInfo.getSubscriberId());
        providerRegInfo.setRegistrationInfo(webRegInfo);
        return providerRegInfo;
    }

    /**
     * Uses a timeout of 30 and no token policy, the same values as
     * ProducerConnectionUtil.createWsrpConnectionInfo.
     */
    public WSRPProducerConnectionInfoDT createWsrpConnectionInfo(String url) {
        WSRPProducerConnectionInfoDT providerConnInfo = new WSRPProducerConnectionInfoDT();
        providerConnInfo.setTimeout(30);
        providerConnInfo.setTokenProfile(SecurityPolicyRef.NO_POLICY);
        providerConnInfo.setUrl(url);
        return providerConnInfo;
    }

    /**
     * Uses type code 2 for both the name and the provider type and, unlike the web variant,
     * attaches no inner registration info object.
     */
    private WSRPProducerRegistrationInfoDT createWsrpProviderRegInfo() throws Exception {
        WSRPProducerRegistrationInfoDT providerRegInfo =
            new WSRPProducerRegistrationInfoDT();
        providerRegInfo.setProviderType(2);
        providerRegInfo.setProviderName(PortletJDevDTUtils.generateUniqueProviderName(mPtlManager,
                                                                           2,
                                                                           null,
                                                                           false));
        providerRegInfo.setRegistered(false);
        return providerRegInfo;
    }

    /**
     * Runs regCount passes, so a count of zero or less registers nothing. Each pass builds fresh
     * connection info and asks for a newly generated provider name.
     */
    public void executeWebProducerRegistration(int regCount) throws Exception {
        for (int i = 0; i < regCount; i++) {
            System.out.println("----- PDK Provider registration " + i + "-----");
            WebProviderConnectionInfoDT providerConnInfo =
                createWebConnectionInfo(ProducerURL.WEB_PRODUCER_URL);
            WebProviderRegistrationInfoDT providerRegInfo =
                createWebProviderRegInfo();
                    
            // The connection is created under a prefix derived from the provider name by
            // PortletUtils.toValidIDStr, rather than under a fixed prefix.
            String connPrefix =
                PortletUtils.toValidIDStr(providerRegInfo.getProviderName());
            ClassLoader contextClassLoader =
                Thread.currentThread().getContextClassLoader();
            try {
                ClassLoader osgiClassLoader =
                    mConnManager.getClass().getClassLoader();
                // The create and register calls both run with the connection manager's class
                // loader as the thread context loader. The finally block below puts the original
                // loader back for every pass, including a failing one.
                Thread.currentThread().setContextClassLoader(osgiClassLoader);
                mConnManager.createWebProducerConnection(providerConnInfo,
                                                         connPrefix);

                // registerPortletProvider receives the id that creation stored on
                // providerConnInfo, so that id is checked before registration.
                assertNotNull("Could not create web producer connection",
                              providerConnInfo.getId());
                System.out.println("conn id = " + providerConnInfo.getId());
                ProviderDT prov =
                    mPtlManager.registerPortletProvider(providerRegInfo,
                                                        providerConnInfo.getId());
                assertNotNull("Could not register web producer",
                              prov.getId());
                System.out.println("Successfully registered provider " + i +
                                   " ID = " + prov.getId());
            } catch (Exception e) {
                throw e;
            } finally {
                // The original loader is restored after each pass, not once after the loop, so a
                // failure mid-loop still leaves the thread as it was.
                Thread.currentThread().setContextClassLoader(contextClassLoader);
            }
        }
    }

    /**
     * Follows the same steps as the web loop, with WSRP v1 connection info and type 2 registration
     * info.
     */
    public void executeWsrpProducerRegistration(int regCount) throws Exception {
        for (int i = 0; i < regCount; i++) {
            System.out.println("----- WSRP Provider registration " + i +
                               "-----");
            WSRPProducerConnectionInfoDT providerConnInfo =
                createWsrpConnectionInfo(ProducerURL.WSRP_v1_PRODUCER_URL);
            WSRPProducerRegistrationInfoDT providerRegInfo =
                createWsrpProviderRegInfo();
            String connPrefix =
                PortletUtils.toValidIDStr(providerRegInfo.getProviderName());
            ClassLoader contextClassLoader =
                Thread.currentThread().getContextClassLoader();
            try {
                ClassLoader osgiClassLoader =
                    mConnManager.getClass().getClassLoader();
                Thread.currentThread().setContextClassLoader(osgiClassLoader);
                mConnManager.createWSRPProducerConnection(providerConnInfo,
                                                          connPrefix);
                                                          
                // A missing id here means createWSRPProducerConnection did not assign one, and
                // registration would have nothing to attach to.
                assertNotNull("Could not create wsrp producer connection",
                               providerConnInfo.getId());
                System.out.println("conn id = " + providerConnInfo.getId());
                ProviderDT prov =
                    mPtlManager.registerPortletProvider(providerRegInfo,
                                                        providerConnInfo.getId());
                assertNotNull("Could not register wsrp producer",
                               prov.getId());
                System.out.println("Successfully registered provider " + i +
                                   " ID = " +
                                   prov.getId());


            } catch (Exception e) {
                throw e;
            } finally {
                Thread.currentThread().setContextClassLoader(contextClassLoader);
            }
        }
    }

    /**
     * Differs from the v1 loop only in using ProducerURL.WSRP_v2_PRODUCER_URL and in its messages.
     */
    public void executeWsrpV2ProducerRegistration(int regCount) throws Exception {
        for (int i = 0; i < regCount; i++) {
            System.out.println("----- WSRP V2 Provider registration " + i +
                               "-----");
            WSRPProducerConnectionInfoDT providerConnInfo =
                createWsrpConnectionInfo(ProducerURL.WSRP_v2_PRODUCER_URL);
            WSRPProducerRegistrationInfoDT providerRegInfo =
                createWsrpProviderRegInfo();
            String connPrefix =
                PortletUtils.toValidIDStr(providerRegInfo.getProviderName());
            ClassLoader contextClassLoader =
                Thread.currentThread().getContextClassLoader();
            try {
                ClassLoader osgiClassLoader =
                    mConnManager.getClass().getClassLoader();
                Thread.currentThread().setContextClassLoader(osgiClassLoader);
                mConnManager.createWSRPProducerConnection(providerConnInfo,
                                                          connPrefix);
                assertNotNull("Could not create wsrp v2 producer connection",
                               providerConnInfo.getId());
                System.out.println("conn id = " + providerConnInfo.getId());
                ProviderDT prov =
                    mPtlManager.registerPortletProvider(providerRegInfo,
                                                        providerConnInfo.getId());
                assertNotNull("Could not register wsrp v2 producer",
                               prov.getId());
                System.out.println("Successfully registered v2 provider " + i +
                               " ID = " +
                               prov.getId());             
            } catch (Exception e) {
                throw e;
            } finally {
                Thread.currentThread().setContextClassLoader(contextClassLoader);
            }
        }
    }
    
    /**
     * Runs PortletConfigurator.configure on the given context first, then performs the same web
     * registration loop, so registration happens only after configuration has returned normally.
     */
    public void executeWebProducerRegistrationWithConfig(int regCount, ConfigurationContext configCtx) throws Exception {
        PortletConfigurator portletConfig =
            new PortletConfigurator();
        portletConfig.configure(configCtx);        
        executeWebProducerRegistration(regCount);
    }


}
