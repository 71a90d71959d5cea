package oracle.adfinternal.model.portlet.manager;

/**
 * Endpoints for the producer tests. The valid ones point at the local server named by the producer.address property; the
 * INVALID_ ones use hosts or paths that are expected not to serve a matching producer.
 */
public class ProducerURL {
    private static final String HOST = System.getProperty("producer.address", "127.0.0.1:7001");
    public static final String WEB_PRODUCER_URL = "http://" + HOST + "/portalTools/omniPortlet/providers/omniPortlet";
    public static final String WEB_PRODUCER_URL_2 = "http://" + HOST + "/portalTools/webClipping/providers/webClipping";
    public static final String WSRP_v1_PRODUCER_URL = "http://" + HOST + "/portletapp/portlets/wsrp1?WSDL";
    public static final String WSRP_v2_PRODUCER_URL = "http://" + HOST + "/portletapp/portlets/wsrp2?WSDL";
    public static final String INVALID_WEB_PRODUCER_URL_1 = "http://web-host.example/jpdk/porviders/sample";
    public static final String INVALID_WEB_PRODUCER_URL_2 = "http://foo.bar.com/jpdk/porviders/sample";
    public static final String INVALID_WEB_PRODUCER_URL_3 = "http://test-host.example:9999/portletapp/portlets/wsrp1?WSDL";
    public static final String INVALID_WSRP_PRODUCER_URL_1 = "http://test-host.example:9999/foo/bar/wsrp1?WSDL";
    public static final String INVALID_WSRP_PRODUCER_URL_2 = "http://unknown-host.example/foo/bar/WSRPBaseService?WSDL";
    /**
     * This is a Web producer path, used to check that a WSRP connection to it is refused.
     */
    public static final String INVALID_WSRP_PRODUCER_URL_3 = "http://pdk-host.example:5000/jpdk/providers/sample";
            
    public ProducerURL() {
        super();
    }
}
