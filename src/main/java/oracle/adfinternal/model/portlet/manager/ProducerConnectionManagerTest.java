/*
 * Exercises the producer connection manager against a test project whose connections.xml is
 * created before every test. It builds web and WSRP connection info through ProducerConnectionUtil
 * and asks mConnManager to create, fetch, validate or update connections. It then checks each
 * result by looking the id up in the connections JNDI context of the manager's provider manager
 * context. Valid cases expect an id, a bound connection and an empty validation error list, while
 * invalid cases expect creation to throw or validation to report errors. WSRP creation and update
 * run with the thread context class loader switched to the manager's class loader and restored
 * afterwards.
 */
package oracle.adfinternal.model.portlet.manager;

import java.util.List;

import javax.naming.Context;
import javax.naming.NameNotFoundException;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.jdeveloper.test.JDevFixture;
import oracle.jdeveloper.test.JDevRunner;
import oracle.portlet.client.connection.web.WebProducerConnection;
import oracle.portlet.client.connection.wsrp.WSRPProducerConnection;
import oracle.portlet.client.container.PortletConnectionException;
import oracle.portlet.client.container.PortletHttpException;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class ProducerConnectionManagerTest extends DTTestCase {
    @Override
    @Before
    public void setUp() throws Exception {
        super.setUp();

        // The fixture receives the path twice: once prefixed with a dot, giving
        // ".adf/META-INF/connections.xml", and once as is. Running this in the @Before method
        // means every test starts with the file in place before it creates any connection.
        String connectionsXmlPath = "adf/META-INF/connections.xml";
        JDevFixture jdevFixture = getJdevFixture();
        jdevFixture.setVerbose(true);

        // create the connections.xml file for the test project
        jdevFixture.createFileRelative("." + connectionsXmlPath,
                                       connectionsXmlPath);
    }

    @Override
    @After
    public void tearDown() throws Exception {           
        System.out.println("..Connection Mamanger tearDown()");
        super.tearDown();
    }

    @Test
    public void testCreateValidWebProducerConnection() throws Exception {
        //case 1: create an valid Web producer connection
        WebProviderConnectionInfoDT providerConnInfo =
            createValidWebProducerConnection("PDK1");
        // Passing requires only that the create call stored an id on the info object; the
        // connection itself is not looked up in this test.
        Assert.assertNotNull("Could not create web producer connection",
                              providerConnInfo.getId());
        }

    @Test
    public void testCreateValidWSRPProducerConnection() throws Exception {
        // create an valid WSRP producer connection
        WSRPProducerConnectionInfoDT providerConnInfo =
            createValidWSRPProducerConnection("WSRP1");
        // As with the web case, only the presence of an id set by createWSRPProducerConnection is
        // checked.
        Assert.assertNotNull("Could not create wsrp producer connection",
                              providerConnInfo.getId());
    }

    /**
     * Each case passes a URL from ProducerURL and its own prefix to the helper. The helper accepts
     * only PortletHttpException or PortletConnectionException, so any other exception ends the
     * test at that case, and the later cases do not run.
     */
    @Test
    public void testCreateInvalidWsrpProducerConnection() throws Exception {
        // create invalid WSRP producer connection - expect failure
        // Case 1: http://<host>:<port> is valid but the provider does not exist
        createInvalidWsrpProducerConnection(ProducerURL.INVALID_WSRP_PRODUCER_URL_1,
                                            "INVALID_WSRP_PRODUCER_1",
                                            "Case 1: http://<host>:<port> is valid but the provider does not exist");
        // Case 2: http://<host>:<port> is invalid
        
        createInvalidWsrpProducerConnection(ProducerURL.INVALID_WSRP_PRODUCER_URL_2,
                                            "INVALID_WSRP_PRODUCER_2",
                                            "Case 2: http://<host>:<port> is invalid");
        
        // Case 3: WSRP URL points to a Web Producer
        createInvalidWsrpProducerConnection(ProducerURL.INVALID_WSRP_PRODUCER_URL_3,
                                            "INVALID_WSRP_PRODUCER_3",
                                            "Case 3: WSRP URL points to a Web Producer");
             
    }

    @Test
    public void testCheckValidProducerConnections() throws Exception {
        // Every lookup in this test goes through this context, which is also the context passed to
        // validateConnection below.
        Context ctx = mConnManager.getPortletProviderManagerContext().getConnectionsContext();
        //case 1: create an valid Web producer connection

        WebProviderConnectionInfoDT webProviderConnInfo = createValidWebProducerConnection("PDK2");

        String webProducerConnId = webProviderConnInfo.getId();
        Assert.assertNotNull("Could not get Web Producer Connection",
                            webProducerConnId);
        
        System.out.println("Lookingup for Web producer connection:" +
                            webProducerConnId);
        
        // The lookup throws NameNotFoundException if nothing is bound under the id. The cast
        // throws ClassCastException if the bound object is not a web producer connection, so this
        // line alone checks that the binding exists and has the right type.
        WebProducerConnection webConn =
            (WebProducerConnection)ctx.lookup(webProducerConnId);

        // validate the producer connection
        List<String> errors =
            webProviderConnInfo.validateConnection(ctx, true);
        // Passing true means the list must be empty for the check to pass.
        assertValidationErrors(errors,
                               "Valid Web Producer Connection check failed!",
                               true);
        // case 2: create an valid WSRP producer connection
        WSRPProducerConnectionInfoDT wsrpProviderConnInfo =
            createValidWSRPProducerConnection("WSRP2");

        String wsrpProducerConnId = wsrpProviderConnInfo.getId();
        Assert.assertNotNull("Could not get WSRP Producer Connection",
                             wsrpProducerConnId);
        
        System.out.println("Lookingup for WSRP producer connection:" +
                            wsrpProducerConnId);
        
        WSRPProducerConnection wsrpConn =
            (WSRPProducerConnection)ctx.lookup(wsrpProducerConnId);

        // validate the producer connection
        errors.clear();
        // The list returned for the WSRP connection replaces the web list, so the assertion below
        // checks only the WSRP errors.
        errors = wsrpProviderConnInfo.validateConnection(ctx, true);
        assertValidationErrors(errors,
                               "Valid WSRP Producer Connection check failed!",
                               true);
    }

    /**
     * Both cases go through createAndCheckInvalidWebProducerConnection. There, creation may throw,
     * which is accepted, or may succeed, in which case validation must then report errors.
     */
    @Test
    public void testCheckInvalidWebProducerConnection() throws Exception {
        // Case 1: URL is valid but the web producer does not exist
        createAndCheckInvalidWebProducerConnection(ProducerURL.INVALID_WEB_PRODUCER_URL_1,
                                                   "INVALID_WEB_PRODUCER_1", 
                                                   "Case 1: http://<host>:<port> is valid but the provider does not exist");
        // Case 2: URL is invalid
        createAndCheckInvalidWebProducerConnection(ProducerURL.INVALID_WEB_PRODUCER_URL_2,
                                                   "INVALID_WEB_PRODUCER_2", 
                                                   "Case 2: http://<host>:<port> is invalid");
    }

    @Test
    public void testCheckInvalidWSRPProducerConnection() throws Exception {
        Context ctx = mConnManager.getPortletProviderManagerContext().getConnectionsContext();
        // look up a WSRP producer connection that does not exist
        String wsrpProducerConnId =
            "WsrpPortletProducer1_1169055188566311e8659-0110-1000-8001-8c5707ef91b4";
        
        // Looking up an id that was never created should throw NameNotFoundException, which is
        // caught. The assertion inside the catch compares a constant true, so this block only
        // records the expectation.
        try {
            System.out.println("Lookup for Invalid WSRP producer connection:" +
                                wsrpProducerConnId);
            WSRPProducerConnection connection = (WSRPProducerConnection)ctx.lookup(wsrpProducerConnId);
        } catch (NameNotFoundException ne) {
            //expecting lookup failure
            Assert.assertTrue("WSRP connection not found as expected", true);
        }
        
        // The type argument 2 is the value every WSRP fetch in this test uses. For an unknown id
        // the manager must return null rather than throw for the test to pass.
        WSRPProducerConnectionInfoDT wsrpProviderConnInfo =
            (WSRPProducerConnectionInfoDT)mConnManager.getProducerConnection(wsrpProducerConnId, 
                                                                             2);
        
        Assert.assertNull(wsrpProviderConnInfo);
    }

    @Test   
     public void testUpdateWebProducerConnection() throws Exception {
        Context ctx = mConnManager.getPortletProviderManagerContext().getConnectionsContext();
        
        //case 1: create an valid Web producer connection
        WebProviderConnectionInfoDT webProviderConnInfo =
            createValidWebProducerConnection("PDK3");

        String webProducerConnId = webProviderConnInfo.getId();
        
        System.out.println("Lookingup for Web producer connection:" +
                            webProducerConnId);
        
        // Looking up the connection before the update confirms that the original binding exists
        // under the id.
        WebProducerConnection webConn =
            (WebProducerConnection)ctx.lookup(webProducerConnId);

        // Update the webproducer URL and set the timeout
        webProviderConnInfo =
            (WebProviderConnectionInfoDT)mConnManager.getProducerConnection(webProducerConnId, 
                                                                            1);
        // The new URL and timeout differ from the defaults set by ProducerConnectionUtil (the
        // omniPortlet URL and 30). The assertions below can therefore only pass if the update
        // reached the bound connection.
        webProviderConnInfo.setUrl("http://127.0.0.1:7001/portalTools/webClipping/providers/webClipping");
        webProviderConnInfo.setTimeout(57);
        mConnManager.updateWebProducerConnection(webProviderConnInfo);
        
        // connection lookup after updating
        WebProducerConnection updatedWebConn =
            (WebProducerConnection)ctx.lookup(webProducerConnId);
        Assert.assertNotNull("Could not get Web Producer Connection after update",
                             updatedWebConn);
        // The web connection's timeout is compared as an int against the 57 set above.
        Assert.assertEquals("Timeout not  updated", 57,
                            updatedWebConn.getTimeout());
        // The string form of the stored service URL must equal the literal given to setUrl
        // exactly, character for character.
        Assert.assertEquals("Web URL not  updated",
                            "http://127.0.0.1:7001/portalTools/webClipping/providers/webClipping",
                            updatedWebConn.getServiceURL().toString());
    }

    @Test
    public void testUpdateWSRPProducerConnection() throws Exception {
        Context ctx = mConnManager.getPortletProviderManagerContext().getConnectionsContext();

        // case 1: create an valid WSRP producer connection
        WSRPProducerConnectionInfoDT wsrpProviderConnInfo =
            createValidWSRPProducerConnection("WSRP3");

        String wsrpProducerConnId = wsrpProviderConnInfo.getId();
        Assert.assertNotNull("Could not get WSRP Producer Connection",
                             wsrpProducerConnId);
        
        System.out.println("Lookingup for WSRP producer connection:" +
                            wsrpProducerConnId);
        
        WSRPProducerConnection wsrpConn =
            (WSRPProducerConnection)ctx.lookup(wsrpProducerConnId);

        // Update the wsrp Producer URL and set the timeout
        wsrpProviderConnInfo =
            (WSRPProducerConnectionInfoDT)mConnManager.getProducerConnection(wsrpProducerConnId, 
                                                                             2);
        // The wsrp2 endpoint and the timeout of 57 replace the wsrp1 URL and the 30 set by
        // createWsrpConnectionInfo.
        wsrpProviderConnInfo.setUrl("http://127.0.0.1:7001/portletapp/portlets/wsrp2?WSDL");
        wsrpProviderConnInfo.setTimeout(57);
        
        // use the manager's class loader as context class loader
        // while updating the wsrp connection
        ClassLoader contextClassLoader =
            Thread.currentThread().getContextClassLoader();
        try {
            ClassLoader osgiClassLoader =
                mConnManager.getClass().getClassLoader();
            // The update runs with the manager's own class loader as the thread context class
            // loader. Anything resolved through the context loader during the update therefore
            // comes from that loader.
            Thread.currentThread().setContextClassLoader(osgiClassLoader);
            mConnManager.updateWsrpProducerConnection(wsrpProviderConnInfo,
                                                      false, false);
            
        } catch (Exception e) {
            throw e;
        } finally {
            // Restoring the loader in finally leaves the thread with its original loader even when
            // the update throws.
            Thread.currentThread().setContextClassLoader(contextClassLoader);
        }

        // connection lookup after updating
        WSRPProducerConnection updatedWSRPConn =
            (WSRPProducerConnection)ctx.lookup(wsrpProducerConnId);

        Assert.assertNotNull("Could not get WSRP Producer Connection after update",
                             updatedWSRPConn);
        // The WSRP timeout comes back as a wrapper object, so it is unboxed before being compared
        // with 57.
        Assert.assertEquals("Timeout not  updated", 57,
                            updatedWSRPConn.getTimeout().intValue());
        Assert.assertEquals("WSRP URL not  updated","http://127.0.0.1:7001/portletapp/portlets/wsrp2?WSDL", updatedWSRPConn.getWSDLUrl().toString());
    }

    /**
     * The same info object is returned after creation, carrying the id the manager assigned, which
     * callers then use for lookups and fetches.
     */
    private WebProviderConnectionInfoDT createValidWebProducerConnection(String connPrefix) throws Exception {
        WebProviderConnectionInfoDT providerConnInfo =
            ProducerConnectionUtil.createWebConnectionInfo(ProducerURL.WEB_PRODUCER_URL);
        mConnManager.createWebProducerConnection(providerConnInfo,
                                                 connPrefix);        
        return providerConnInfo;
    }

    /**
     * The WSRP info targets ProducerURL.WSRP_v1_PRODUCER_URL with a timeout of 30 and no token
     * policy. Creation uses the same class loader swap as the WSRP update test.
     */
    private WSRPProducerConnectionInfoDT createValidWSRPProducerConnection(String connPrefix) throws Exception {
        WSRPProducerConnectionInfoDT providerConnInfo =
            ProducerConnectionUtil.createWsrpConnectionInfo();
        // use the manager's class loader as context class loader
        // while creating the wsrp connection
        ClassLoader contextClassLoader =
            Thread.currentThread().getContextClassLoader();
        try {
            ClassLoader osgiClassLoader =
                mConnManager.getClass().getClassLoader();
            Thread.currentThread().setContextClassLoader(osgiClassLoader);
            mConnManager.createWSRPProducerConnection(providerConnInfo,
                                                      connPrefix);
            
        } catch (Exception e) {
            throw e;
        } finally {
            Thread.currentThread().setContextClassLoader(contextClassLoader);
        }
        return providerConnInfo;
    }

    /**
     * Accepts either outcome for an invalid web URL. If createWebProducerConnection throws any
     * Exception, the empty catch ends the check. If it succeeds, validation must return at least
     * one error. Assertion failures are AssertionError rather than Exception, so they escape the
     * catch and fail the test.
     */
    private void createAndCheckInvalidWebProducerConnection(String webConnURL, 
                                                            String webConnPrefix, 
                                                            String testCaseDescription) throws Exception {
            WebProviderConnectionInfoDT invalidWebProducerConnInfo =
            ProducerConnectionUtil.createWebConnectionInfo(webConnURL);
            String invalidWebConnPrefix = webConnPrefix;
        try {
            mConnManager.createWebProducerConnection(invalidWebProducerConnInfo,
                                                     invalidWebConnPrefix);
            Assert.assertNotNull("Could not create web producer connection",
                                  invalidWebProducerConnInfo.getId());
            List<String> errors =
                invalidWebProducerConnInfo.validateConnection(mConnManager.getPortletProviderManagerContext().getConnectionsContext(),
                                                               true);
            assertValidationErrors(errors,
                                       "Invalid connection check failed for:" +
                                       testCaseDescription, false);
        } catch (Exception e) {
            //expecting connection failure
        }
    }
    
    /**
     * Expects creation to throw PortletHttpException or PortletConnectionException. If creation
     * returns normally, Assert.fail raises an AssertionError, which neither catch clause handles.
     * Any other exception also propagates, so the test fails in both cases.
     */
    private void createInvalidWsrpProducerConnection(String wsrpConnURL, 
                                                     String wsrpConnPrefix, 
                                                     String testCaseDescription) throws Exception {
            WSRPProducerConnectionInfoDT invalidWsrpProducerConnInfo =
            ProducerConnectionUtil.createWsrpConnectionInfo(wsrpConnURL);
            String invalidWsrpConnPrefix = wsrpConnPrefix;
        try {
            mConnManager.createWSRPProducerConnection(invalidWsrpProducerConnInfo,
                                                     invalidWsrpConnPrefix);
           Assert.fail("Invalid WSRP connection got created, " +
                                       testCaseDescription +
                                       " URL:" + wsrpConnURL);
        } catch (PortletHttpException e) {
            //expecting connection failure
        }catch (PortletConnectionException ce) {
            //expecting connection failure
        }
    }
    
    /**
     * A value of true requires an empty list, and false requires at least one entry. For example,
     * two errors with false passes, and both are then printed one per line. A failed assertion
     * throws before anything is printed.
     */
    private void assertValidationErrors(List errors, String mesg, boolean isProviderValid) {
        if(isProviderValid)
            Assert.assertFalse(mesg, errors.size() > 0);
        else
            Assert.assertTrue(mesg, errors.size() > 0);
        for (int i = 0; i < errors.size(); i++) {
            System.out.println("Producer Validation Error:" + errors.get(i));
        }
    }

}
