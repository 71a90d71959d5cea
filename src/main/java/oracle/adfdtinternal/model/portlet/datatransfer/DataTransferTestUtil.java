/*
 * Registers one web producer and one WSRP producer, then turns each Resource found at the root of
 * their catalog contexts into a PortletNode. The nodes are sorted into two fixed-size arrays by
 * producer type. Separately, it parses a fixed JSPX page into a DOM, and creates that page as a
 * source file in the test project with an activated JDeveloper XML context. Every dependency comes
 * from the DTTestContext given to the constructor. Both the parsed page and the XML context are
 * built once, then reused.
 */
package oracle.adfdtinternal.model.portlet.datatransfer;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;

import junit.framework.TestCase;

import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.resource.Resource;
import oracle.adfdtinternal.model.portlet.DTTestContext;
import oracle.adfdtinternal.model.portlet.nodes.PortletNode;
import oracle.adfinternal.model.portlet.manager.ProducerRegistrationTestUtil;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.rescat2.model.nodes.ResourceNodeFactory;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdevimpl.rescat2.model.nodes.ResourceNodeFactoryImpl;
import oracle.portlet.client.connection.web.WebProducerConnectionType;
import oracle.portlet.client.connection.wsrp.WSRPProducerConnectionType;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;

/**
 * This class creates both PDK and WSRP style portlet data objects.
 */
public class DataTransferTestUtil extends TestCase {

    /**
     * Minimal JSPX page with an empty h:form inside f:view; getJSFPage parses it and getXmlContext
     * writes it out as a source file.
     */
    public static String JSF_PAGE_DATA =
        "<?xml version='1.0' encoding='US-ASCII'?>" + 
        " <jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"2.0\"" + 
        "          xmlns:h=\"http://java.sun.com/jsf/html\"" + 
        "          xmlns:f=\"http://java.sun.com/jsf/core\"" + 
        "          xmlns:adfp=\"http://xmlns.oracle.com/adf/faces/portlet\">" + 
        "  <jsp:output omit-xml-declaration=\"true\" doctype-root-element=\"HTML\"" + 
        "              doctype-system=\"http://www.w3.org/TR/html4/loose.dtd\"" + 
        "              doctype-public=\"-//W3C//DTD HTML 4.01 Transitional//EN\"/>" + 
        "  <jsp:directive.page contentType=\"text/html;charset=US-ASCII\"/>" + 
        "  <f:view>" + 
        "    <html>" + 
        "      <head>" + 
        "        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=US-ASCII\"/>" + 
        "        <title>untitled1</title>" + 
        "      </head>" + 
        "      <body>" + 
        "        <h:form>" + 
        "        </h:form>" + 
        "      </body>" + 
        "    </html>" + 
        "  </f:view>" + 
        "</jsp:root>";

    /**
     * Name of the source file that getXmlContext creates in the test project.
     */
    public static String JSF_FILE_NAME = "portletDropTest1.jspx";

    /**
     * This portlet data array is generated from .Resource objects
     * it does not contain runtime data.
     */
    private PortletNode[] mPdkPortlets = new PortletNode[100];
    /**
     * Filled alongside the PDK array; each array holds at most 100 nodes, and unused slots stay
     * null, which getAllPortletNodes uses to find the end.
     */
    private PortletNode[] mWsrpPortlets = new PortletNode[100];

    /**
     * Supplies the provider and connection managers, the JdevDTContext, the project, the fixture
     * and the IDE context used below.
     */
    private DTTestContext mDTTestContext;


    public DataTransferTestUtil(DTTestContext dtTestContext) {
        mDTTestContext = dtTestContext;
    }


    /**
     * Both caches start null and are filled on first use by their getters.
     */
    private JDevXmlContext mXmlContext = null;
    private XMLDocument mJsfPage = null;

    /**
     * Parses JSF_PAGE_DATA only on the first call and returns the same XMLDocument afterwards, so
     * any changes a caller makes are seen by later callers.
     */
    public XMLDocument getJSFPage() throws Exception {
        // create the JSF file that we need to drop into
        if(mJsfPage == null) {
            DOMParser dp = new DOMParser();
            dp.setPreserveWhitespace(true);
            // getBytes uses the platform default charset; the page text contains only ASCII
            // characters, matching its declared US-ASCII encoding.
            dp.parse(new ByteArrayInputStream(JSF_PAGE_DATA.getBytes()));
            mJsfPage = dp.getDocument();
        }
        return mJsfPage;
    }


    /**
     * Create portlet nodes for the registered web and WSRP producers.
     * @throws Exception - exception.
     */
    public void createPortletNodesForPalette() throws Exception {
        // One producer of each kind is registered first, so the connection manager below has
        // contexts of both types to list.
        ProducerRegistrationTestUtil regTestUtil = new ProducerRegistrationTestUtil(mDTTestContext.getPtlManager(), 
                                                                                    mDTTestContext.getConnManager());
        // register web producer connections
        regTestUtil.executeWebProducerRegistration(1);
        // register WSRP producer connections
        regTestUtil.executeWsrpProducerRegistration(1);
        
        RescatContext rescatContext = mDTTestContext.getJdevDTContext().getRescatContext();
        assertNotNull(rescatContext);

        RCSession rcSession = rescatContext.getRcSession();
        assertNotNull(rcSession);
        
        ConnectionManager connMgr = rcSession.getConnectionManager();        
        Map<String, CatalogContext> webConnectionContexts = connMgr.getConnectionContexts(new WebProducerConnectionType());
        Map<String, CatalogContext> wsrpConnectionContexts = connMgr.getConnectionContexts(new WSRPProducerConnectionType());
        // Merges both maps; a repository id present in both keeps the WSRP context, because that
        // map is added last.
        Map<String, CatalogContext> allProvConnectionContexts = new HashMap<String, CatalogContext>(20);
        allProvConnectionContexts.putAll(webConnectionContexts);
        allProvConnectionContexts.putAll(wsrpConnectionContexts);        

        // At least one context is required, otherwise no nodes would be produced.
        assertTrue(allProvConnectionContexts.size() > 0);

        // The factory singleton is created before it is fetched.
        ResourceNodeFactoryImpl.createInstance();
        ResourceNodeFactory nodeFactory = ResourceNodeFactoryImpl.getInstance();
        assertNotNull(nodeFactory);
                
        // The counters are local, so a second call writes from index 0 again and overwrites
        // earlier entries up to the new count.
        int pdkCnt = 0;
        int wsrpCnt = 0;
        
        Set<Map.Entry<String, CatalogContext>> entries = allProvConnectionContexts.entrySet();
        for (Map.Entry<String, CatalogContext> entry : entries) {
            String reposId = entry.getKey();
            assertNotNull(reposId);    
            CatalogContext catalogContext = entry.getValue();
            assertNotNull(catalogContext);
            System.out.println("Repository ID = " + reposId + ", catalogContext = " + catalogContext.toString());
            
            // Only the direct bindings of the context root (the empty name) are listed; nested
            // contexts are not descended into.
            NamingEnumeration<Binding> bindings =  catalogContext.listBindings("");
            while (bindings.hasMore()) {
                Binding binding = bindings.next();
                Object boundObject = binding.getObject();
                //check if the carrier is a Resource class object
                if (boundObject instanceof Resource) {
                    Resource resource = (Resource)boundObject;

                    // find or create Element
                    Element element = nodeFactory.findOrCreateElement(rescatContext, resource);
                    assertNotNull(element);
                    System.out.println("  Element = " + element.getShortLabel());
                    
                    //test that the correct Element instance is created
                    assertTrue(element instanceof PortletNode);

                    PortletNode portletNode = (PortletNode)element;
                    // Nodes with producer type 1 go to the array returned by getPdkPortletNodes
                    // and type 2 to getWsrpPortletNodes; a node of any other type is dropped.
                    if (portletNode.getProducerType() == 1) {
                        mPdkPortlets[pdkCnt] = portletNode;
                        pdkCnt++;                
                    } else if (portletNode.getProducerType() == 2) {
                        mWsrpPortlets[wsrpCnt] = portletNode;
                        wsrpCnt++;
                    }
                } // end if Resource object
            }  // while more enumeration
        }  // for map of connection contexts   
    }
    
    
    public PortletNode[] getPdkPortletNodes() {
        return mPdkPortlets;
    }
    
    
    public PortletNode[] getWsrpPortletNodes() {
        return mWsrpPortlets;
    }

    /**
     * Return all portlets created.
     * @return PortletNode array.
     */
    public PortletNode[] getAllPortletNodes() {
        // The result length is the sum of both capacities (200), and each source array is copied
        // up to its first null slot. For example, 3 PDK and 2 WSRP nodes fill indices 0 to 4, and
        // indices 5 to 199 stay null.
        PortletNode[] allPortlets = new PortletNode[mPdkPortlets.length + mWsrpPortlets.length];
        int allPtlCnt = 0;
        for (int i = 0; i < mPdkPortlets.length; i++) {
            if (mPdkPortlets[i] == null) {
                break;
            }
            allPortlets[allPtlCnt++] = mPdkPortlets[i];
        }
        for (int j = 0; j < mWsrpPortlets.length; j++) {
            if (mWsrpPortlets[j] == null) {
                break;
            }            
            allPortlets[allPtlCnt++] = mWsrpPortlets[j];
        }        
        return allPortlets;
    }
    
    
    public JDevXmlContext getXmlContext() {
        // Built once: creates the JSPX file in the project, points the IDE context at it,
        // activates an XML context for it and caches that context.
        if (mXmlContext == null) {
            // create .jspx file
            Project project = mDTTestContext.getProject();
            // A source node of another type throws ClassCastException.
            JspSourceNode jspNode =
                (JspSourceNode)mDTTestContext.getJdevFixture().createSourceFile(JSF_FILE_NAME, project, JSF_PAGE_DATA);
            // A new XMLSourceNode for the created file's URL becomes the element and node of the
            // shared IDE context, so the XML context lookup below resolves to this page; other
            // users of the same DTTestContext see this change too.
            XMLSourceNode jspx = new XMLSourceNode(jspNode.getURL());
            Context ideContext = mDTTestContext.getIdeContext();
            ideContext.setElement(jspx);
            ideContext.setNode(jspx);

            // context activation: Jdev level
            JDevXmlContext jspxXmlCtx = JDevXmlContext.getXmlContext(ideContext);
            assertNotNull(jspxXmlCtx);

            // make sure that related model has been set
            XmlModel relatedXmlModel = jspxXmlCtx.getRelatedXmlModel(jspNode.getURL());
            assertNotNull(relatedXmlModel);

            // context activation: model level

            XmlModel xmlModel = jspxXmlCtx.getModel();
            assertNotNull(xmlModel);

            XmlModel model = jspxXmlCtx.getModel();
            assertNotNull(model);

            // The document is read only while the model's read lock is held, and the lock is
            // released before the context is cached.
            model.acquireReadLock();
            Document doc = model.getDocument();
            doc.getElementsByTagNameNS("http://java.sun.com/jsf/html", "form");
            model.releaseReadLock();
            mXmlContext = jspxXmlCtx;
        }
        return mXmlContext;
    }
}
