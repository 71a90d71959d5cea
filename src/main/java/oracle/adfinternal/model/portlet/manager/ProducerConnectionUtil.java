/*
 * Static factories that build pre-filled connection info for the tests. Web and WSRP info both get
 * a timeout of 30 and the given URL. Web info also has session establishment turned off, WSRP info
 * uses no security token policy, and the no-argument overloads supply the default URLs from
 * ProducerURL.
 */
package oracle.adfinternal.model.portlet.manager;

import oracle.portlet.client.connection.wsrp.security.owsm.SecurityPolicyRef;

public class ProducerConnectionUtil {
    public ProducerConnectionUtil() {
        super();
    }
    
    public static WebProviderConnectionInfoDT createWebConnectionInfo() {
        return createWebConnectionInfo(ProducerURL.WEB_PRODUCER_URL);
    }

    public static WebProviderConnectionInfoDT createWebConnectionInfo(String url) {
        WebProviderConnectionInfoDT providerConnInfo =
            new WebProviderConnectionInfoDT();
        // The update tests set 57, so this default of 30 is the value those updates must visibly
        // replace.
        providerConnInfo.setTimeout(30);
        providerConnInfo.setEstablishSession(false);
        providerConnInfo.setUrl(url);
        return providerConnInfo;
    }
    
    public static WSRPProducerConnectionInfoDT createWsrpConnectionInfo(){
        return createWsrpConnectionInfo(ProducerURL.WSRP_v1_PRODUCER_URL);
    }
    
    public static WSRPProducerConnectionInfoDT createWsrpConnectionInfo(String url){
        WSRPProducerConnectionInfoDT providerConnInfo =
            new WSRPProducerConnectionInfoDT();
        providerConnInfo.setTimeout(30);
        providerConnInfo.setTokenProfile(SecurityPolicyRef.NO_POLICY);
        providerConnInfo.setUrl(url);
        return providerConnInfo;
    }
    
    


}
