/*
 * Tests the portlet configurator's project setup steps under the IDE test runner: tag library
 * registration, the portlet MDS namespace and element in adf-config, web.xml servlets, filter and
 * listener, and WSRP files under WEB-INF. The tests rely on fields inherited from the base test
 * case (mIdeContext, mConfigCtx, mWorkspace, mProject). Each test runs one configurator step and
 * then reads the result back through IDE, MDS or file-system APIs. The WSRP tests load
 * oracle-webservices.xml as a set of trimmed lines, so any assertions match whole lines only.
 * isValidDirectory turns a metadata path into a file URL and fails the test if that conversion
 * throws.
 */
package oracle.adfdtinternal.model.portlet.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.adfdtinternal.model.portlet.DTConfigTestCase;
import oracle.adfdtinternal.model.portlet.addins.PortletConfigurationTask;
import oracle.adfdtinternal.model.portlet.context.JdevDTContext;
import oracle.adfdtinternal.model.portlet.utils.WebXmlUtils;
import oracle.bali.xml.addin.config.ConfigurationContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.test.JDevRunner;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.mds.config.NamespaceConfig;
import oracle.mds.core.MDSInstance;
import oracle.mds.internal.persistence.BufferedMetadataStore;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.stores.file.FileMetadataStore;
import oracle.webcenter.internal.dt.config.AdfConfigManager;

import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.w3c.dom.Document;

@RunWith( JDevRunner.class )
public class PortletConfiguratorTest extends DTConfigTestCase {
    
    public PortletConfiguratorTest() {
        super();
    }
    
    
    @Test
    public void testConfigureTagLibForADFPortlet() throws Exception {
        // execute is static and takes the IDE context. Afterwards all three taglib descriptor URLs
        // must resolve, including the rich ADF Faces library as well as the two portlet ones.
        PortletConfigurator.execute( mIdeContext );
        
        Assert.assertNotNull( "Rich Portlet Tag Lib is not present!", 
                              JSPTagUtils.getTaglibDescriptorURL( "http://xmlns.oracle.com/adf/faces/portlet" ) );
        
        
        Assert.assertNotNull( "HTML Portlet Tag Lib is not present!", 
                              JSPTagUtils.getTaglibDescriptorURL( "http://xmlns.oracle.com/adf/faces/portlet/html" ) );
        
        
        Assert.assertNotNull( "ADF Faces Tag lib is not present!", 
                              JSPTagUtils.getTaglibDescriptorURL( "http://xmlns.oracle.com/adf/faces/rich" ) );
        
    }
    
    @Test 
    public void testConfigureAdfConfigForADFPortlet() throws Exception {  
        String ADF_CTX_NAME = "testConfigureAdfConfigForADFPortlet";
        
        PortletConfigurator portletConfig = new PortletConfigurator();
        
        // Writes the portlet configuration through the configuration context. The MDS instance
        // read next from the application's design-time context must reflect it.
        portletConfig.configureAdfConfigForADFPortlet( mConfigCtx );

        // getOrCreate makes an application context if none exists, so the MDS instance lookup does
        // not depend on earlier tests.
        JdevDTContext dtContext = JdevDTContext.getOrCreateApplicationContext(mIdeContext );
        MDSInstance mdsInstance = dtContext.getMDSInstance();
        Assert.assertNotNull( mdsInstance );
        
        // 0. get expected location of mds
        
        StringBuffer strBuffer = new StringBuffer( mConfigCtx.getWorkspace().getBaseDirectory() );
        strBuffer.append( File.separator );
        strBuffer.append( "mds" );
        // The expected path is the workspace base directory plus the separator plus "mds"; for
        // example, base "/ws/app" gives "/ws/app/mds". It is compared exactly with the absolute
        // path of the store's first metadata path.
        String expectedPath = strBuffer.toString();
        // 1. check if adf-config.xml namespace exists 
        List nsConfigs = mdsInstance.getPersistenceManager().getPConfig().getNamespaceConfig();
        NamespaceConfig nsConfig;
        boolean fileStoreConfigured = false;
        boolean portletNSExists = false;
        // Scans every namespace config. The store for the portlet namespace may be a
        // FileMetadataStore directly or a BufferedMetadataStore wrapping one, and either form sets
        // fileStoreConfigured. Any other store type leaves the flag false.
        for( int i = 0; i < nsConfigs.size(); i++ ){
            nsConfig = (NamespaceConfig) nsConfigs.get( i );
            if( nsConfig.getNamespace().toString().equals( "/oracle/adf/portlet" )){
                portletNSExists = true;
                MetadataStore mdsStore =   nsConfig.getMetadataStore();            
                if( mdsStore instanceof FileMetadataStore ){
                    File paths[] = ((FileMetadataStore)nsConfig.getMetadataStore()).getMetadataPath();  
                    // Only the first metadata path is checked; an empty path array would throw
                    // here.
                    String currentPath = paths[0].getAbsolutePath();                    
                    // 2. If portlet namespace exists, check that the FileStore has correct file URL
                    Assert.assertTrue("Metadata path not valid:" + currentPath, isValidDirectory(currentPath));            
                    Assert.assertEquals("Metadata path not the workspace mds folder", expectedPath, currentPath);
                    fileStoreConfigured = true;
                }                
                if( mdsStore instanceof BufferedMetadataStore ){
                    BufferedMetadataStore bufMdsStore = ((BufferedMetadataStore)mdsStore);
                    // Unwraps the buffered store and applies the same path checks to its delegate.
                    if( bufMdsStore.getDelegatee() instanceof FileMetadataStore ){
                        File paths[] = ((FileMetadataStore)(bufMdsStore.getDelegatee())).getMetadataPath();  
                        String currentPath = paths[0].getAbsolutePath();                    
                        // 2. If portlet namespace exists, check that the FileStore has correct file URL
                        Assert.assertTrue("Metadata path not valid:" + currentPath, isValidDirectory(currentPath));            
                        Assert.assertEquals("Metadata path not the workspace mds folder", expectedPath, currentPath);
                        fileStoreConfigured = true;
                    }
                }
            }
        }
        // Fail, portlet namespace does not exist              
        Assert.assertTrue("Portlet namepace does not eixst in adf-config.xml:/oracle/adf/portlet",  portletNSExists);
        // Kept separate from the namespace flag, so a failure tells a missing namespace apart from
        // a store of the wrong type.
        Assert.assertTrue("File Metadatastore does not exist for portlet namespace", fileStoreConfigured);        
        
        // 2. check that adf-config.xml contains the adf-portlet-config element
        
        AdfConfigManager configMgr = new AdfConfigManager( mConfigCtx );                     
        // Checks adf-config through its XML model rather than through MDS: the adf-portlet-config
        // element must exist in the portlet config namespace.
        XmlModel model = configMgr.getAdfConfigModel( configMgr.getAdfConfigNode() );
        Document doc = model.getDocument();               
        Assert.assertNotNull( "adf-portlet-config is null",
                              configMgr.getElement( doc, "http://xmlns.oracle.com/adf/portlet/config", 
                                                    "adf-portlet-config" ) );  
        
    }
    
    @Test
    public void testConfigureProjectWithWebXml() throws Exception {
        // Builds a new configuration context from the workspace and project with an empty map,
        // instead of reusing mConfigCtx, and passes it to the project-level configuration task.
        ConfigurationContext configCtx = ConfigurationContext.getConfigurationContext(mWorkspace, mProject, new HashMap<>());
        PortletConfigurationTask task = new PortletConfigurationTask();
        /**Now call the web.xml modification task for this ws/proj */
        task.configureProject(configCtx);
        // The web.xml URL is built by appending to this parent URL, so the check relies on the
        // external form ending in a separator.
        String path = URLFileSystem.getParent(getProject().getURL()).toExternalForm();
        Assert.assertTrue("web.xml does not exist",
            URLFileSystem.exists(new URL(path+"public_html/WEB-INF/web.xml")));
        // These lookups find the servlets and the filter by name and the listener by its class
        // name.
        boolean hasServlet = WebXmlUtils.findServletInWebXml("adfportlet");
        Assert.assertTrue("ADF Portlet servlet is null",
                          hasServlet);
        hasServlet = WebXmlUtils.findServletInWebXml("resourceproxy");
        Assert.assertTrue("WSRP Resource proxy servlet is null",
                          hasServlet);
        boolean hasFilter = WebXmlUtils.findFilterInWebXml("adfBindings");
        Assert.assertTrue("ADF Binding Filter is null",
                          hasFilter);
        boolean hasListener = WebXmlUtils.findListenerInWebXml("oracle.webcenter.portlet.listener.PortletServletContextListener");
        Assert.assertTrue("Portlet Listener is null",
                          hasListener);
    }
    
    
    @Ignore ( "bug 18249016" )
    @Test
    public void testConfigureWebInfForWSRP() throws Exception {
        PortletConfigurator portletConfig = new PortletConfigurator();
        // The assertions below expect four WSDL/XSD files for each of the two WSRP versions plus
        // xml.xsd in the WEB-INF wsdl directory, and an oracle-webservices.xml for the project.
        portletConfig.configureWebInfForWSRP( mConfigCtx );
        
        // ASSERT: check all expected WSDL files now exist
        URL webInfWsdlDir = portletConfig.getWebInfWsdlDir( mConfigCtx.getProject()); 
        URL webInfDir = portletConfig.getWebInfDir( mConfigCtx.getProject());
        
        String[] wsdls = { "WSRP_v1_Service.wsdl", 
                           "wsrp_v1_bindings.wsdl", 
                           "wsrp_v1_interfaces.wsdl",
                           "wsrp_v1_types.xsd",
                           "WSRP_v2_Service.wsdl", 
                           "wsrp_v2_bindings.wsdl", 
                           "wsrp_v2_interfaces.wsdl",
                           "wsrp_v2_types.xsd",
                           "xml.xsd" };
        URL wsdlURL = null;
        for( String wsdl : wsdls ){
            // Resolution is relative to the directory URL. With base ".../WEB-INF/wsdl/",
            // "xml.xsd" becomes ".../WEB-INF/wsdl/xml.xsd", but a base without a trailing slash
            // would replace its last segment.
            wsdlURL = new URL( webInfWsdlDir, wsdl );
            Assert.assertTrue( wsdl + " not copied", URLFileSystem.exists( wsdlURL ));                      
        }
        
        // 3. Check that the oracle-webservices.xml exists
        URL orclWSFileURL = portletConfig.getOrclWSFile( mConfigCtx.getProject() );
        Assert.assertTrue( "oracle-webservices.xml does not exist!",
          URLFileSystem.exists( orclWSFileURL ) );
        
        // Sample implementation of parsing oracle-webservices.xml 
        System.out.println("URL: " + orclWSFileURL);
        // new File(URI) accepts only file: URIs, so this assumes oracle-webservices.xml is on the
        // local file system.
        // Read line by line for now
        Set data = new HashSet();  
        // new File(URI) accepts only file: URIs. The try-with-resources block closes the reader
        // even if readLine throws.
        try (BufferedReader in =
             new BufferedReader( new FileReader( new File( orclWSFileURL.toURI()) ))) {
        String line = in.readLine();
        while( line != null ){
             System.out.println(".." + line);
             // Because lines are trimmed and stored in a set, indentation and duplicate lines do
             // not matter. The contains checks below still need the exact attribute order and
             // quoting of a whole line.
             data.add( line.trim() ); // trim leading / trailing whitespace 
             line = in.readLine();
        }
        }
        // Verify that the expected service descriptor has been added
         Assert.assertTrue( "Service description WSRP_v1_Service does not exist!", 
           data.contains("<webservice-description name=\"WSRP_v1_Service\" strictJaxrpcValidation=\"false\" searchSchema=\"false\">"));
         // Same whole-line check for the version 2 service description.
         Assert.assertTrue( "Service description WSRP_v2_Service does not exist!", 
           data.contains("<webservice-description name=\"WSRP_v2_Service\" strictJaxrpcValidation=\"false\" searchSchema=\"false\">"));
         
    }
    
    @Test
    public void testConfigureWebInfForWSRPInProjWithWSXml() throws Exception {
        getProject();
        PortletConfigurator portletConfig = new PortletConfigurator();
        // Pre-verification steps
        // 1. Add existing folder and oracle_webservices
        addResourceToApplication("oracle-webservices.xml","public_html/WEB-INF/oracle-webservices.xml");
        
        // oracle-webservices.xml is already present before this call, so this test covers
        // configuring a project that already has that file.
        portletConfig.configureWebInfForWSRP(mConfigCtx);
        
        URL webInfWsdlDir = portletConfig.getWebInfWsdlDir(mConfigCtx.getProject());
        URL webInfDir = portletConfig.getWebInfDir(mConfigCtx.getProject());
        
        // 2. Check that the oracle-webservices.xml exists
        URL orclWSFileURL = portletConfig.getOrclWSFile( mConfigCtx.getProject() );
        Assert.assertTrue( "oracle-webservices.xml does not exist!",
          URLFileSystem.exists( orclWSFileURL ) );
              
        // Sample implementation of parsing oracle-webservices.xml 
        System.out.println("URL: " + orclWSFileURL);
        // Read line by line for now
        Set data = new HashSet();  
        // As above, this works only while the file URL has the file: scheme, and the reader is
        // closed by try-with-resources.
        try (BufferedReader in =
             new BufferedReader( new FileReader( new File( orclWSFileURL.toURI()) ))) {
        String line = in.readLine();
        while( line != null ){
             System.out.println(".." + line);
             data.add( line.trim() ); // trim leading / trailing whitespace 
             line = in.readLine();
        }
        }
        
    }
    
    @Test
    public void testConfigureWebXmlForADFPortlet() throws Exception {
        // configureWebXmlForADFPortlet is static. The check then finds web.xml in the IDE's active
        // project, not through mConfigCtx, so it assumes the active project is the one that was
        // configured.
        PortletConfigurator.configureWebXmlForADFPortlet( mConfigCtx );
        WebAppNode webXmlNode = WebAppNode.findInElement(Ide.getActiveProject());
        Assert.assertNotNull("web.xml does not exist", webXmlNode);
        
        // Now check all servlet elements exist in the web xml
        boolean hasServlet = WebXmlUtils.findServletInWebXml("adfportlet");
        Assert.assertTrue("ADF Portlet servlet is null",
                          hasServlet);
        hasServlet = WebXmlUtils.findServletInWebXml("resourceproxy");
        Assert.assertTrue("WSRP Resource proxy servlet is null",
                          hasServlet);
        boolean hasFilter = WebXmlUtils.findFilterInWebXml("adfBindings");
        Assert.assertTrue("ADF Binding Filter is null",
                          hasFilter);
        boolean hasListener = WebXmlUtils.findListenerInWebXml("oracle.webcenter.portlet.listener.PortletServletContextListener");
        Assert.assertTrue("Portlet Listener is null",
                          hasListener);
    }
    
    private boolean isValidDirectory( String path ){
        try{
            return URLFileSystem.exists( new URL( "file://" + path ));           
       } catch (Exception e ){
           Assert.fail( "Exception converting MDS path to URL:" + e.toString() );    
           // Assert.fail always throws, so this return exists only because Java requires every
           // path to return a value.
           return false;
       }    
    }
 }
