/*
 * Checks that the portlet add-in, once initialized, has registered its technology scope and two
 * JSP tag libraries with the IDE's global registries. The ignored classpath test also checks that
 * every classpath entry in the extension manifest points at an existing file. It finds
 * extension.xml relative to user.dir and parses it with a DOM parser. It then maps each entry's
 * text to a path under oracle.home through convertToRelative and collects any entry that checkFile
 * cannot find.
 */
package oracle.adfdtinternal.model.portlet.addins;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.test.JDevRunner;
import oracle.xml.parser.v2.DOMParser;

import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@RunWith( JDevRunner.class )
public class PortletAddinTest extends DTTestCase {
    /**
     * JUnit 4 builds a new test-class instance for each test method, so the constructor creates
     * and initializes a fresh add-in before every test.
     */
    PortletAddin _addin;

    public PortletAddinTest() {
        init();
    }

    private void init() {
        _addin = new PortletAddin();
        // The registry lookups in the tests below run after this call.
        _addin.initialize();
    }

    @Test
    public void testTechScopes() throws Exception {     
        TechnologyRegistry reg = TechnologyRegistry.getInstance();
        // Passes only if the registry returns a non-null id for the ADFP scope.
        Assert.assertNotNull( "TechScope ADFP", reg.getTechId("ADFP") );
    }
    
      
   @Test
    public void testTagLibrariesRegistration() throws Exception {        
        // Tag libraries for ADF Portlets       
        JspLibraryManager libManager = JspLibraryManager.getInstance();
        // Each URI must resolve to a non-null library set. The second URI extends the first with
        // "/html", so the two libraries are checked separately.
        Assert.assertNotNull( "Rich Portlet Tag Library is not present!", 
                              libManager.getLibrariesFromURI("http://xmlns.oracle.com/adf/faces/portlet") );
        Assert.assertNotNull( "HTML Portlet Tag Library is not present!", 
                              libManager.getLibrariesFromURI("http://xmlns.oracle.com/adf/faces/portlet/html") );
    }
    
            
    @Ignore ( "This needs to be rewritten for WCCORE as the extensions directory is different for WCCORE vs. WORKPLACE. And since it's not that useful - checking the jars in the library exist, will ignore for now" )
    @Test
    public void testClasspathJars() throws Exception {
        String USER_DIR = System.getProperty("user.dir");    
        URL extensionXmlUrl = new URL( "file:" + USER_DIR + "/src/conf/META-INF/extension.xml");
        // Falls back to the extension subdirectory, so the manifest is found whether user.dir is
        // the module root or its parent.
        if( !URLFileSystem.exists( extensionXmlUrl ))
             extensionXmlUrl = new URL( "file:" + USER_DIR + "/extension/src/conf/META-INF/extension.xml" );
        Assert.assertTrue( URLFileSystem.exists(extensionXmlUrl) );
        System.out.println( extensionXmlUrl.toString() );
        
        DOMParser parser = new DOMParser();
        // With whitespace preservation off, ignorable whitespace between elements does not become
        // text nodes in the parsed tree.
        parser.setPreserveWhitespace( false );
        parser.parse( extensionXmlUrl );
        Document doc = parser.getDocument();

        // Read all classpath elements, check they exist 
        NodeList classpathList = doc.getElementsByTagName( "classpath" );
        System.out.println( "Number of classpath entries:" + classpathList.getLength() );
        ArrayList missingJars = new ArrayList();
        // Each entry is printed and checked in its converted form, but missing entries are stored
        // with their original text for the report below.
        for( int i=0; i < classpathList.getLength(); i++){
              Node classpath = classpathList.item( i );
              String classpathJar = classpath.getTextContent();
              System.out.println( String.valueOf( i ) + ": " + convertToRelative( classpathJar ));
              if( !checkFile( convertToRelative( classpathJar )))
                 missingJars.add( classpathJar ); 
       }
        for( int i = 0; i < missingJars.size(); i++ ){
             System.out.println("Invalid reference: " + missingJars.get( i ) );
        }
         // assert that missing jars = 0
        int arraySize = missingJars.size();
        // Fails unless the missing list is empty; the messages printed above name each missing
        // entry.
        Assert.assertEquals( 0, arraySize );
    }
    
    // Replaces the first five characters of the classpath entry with the oracle.home directory
    private String convertToRelative( String relativePath ){
        // For example, the entry "abcde/lib/x.jar" with oracle.home "/oh" gives "/oh/lib/x.jar".
        // An entry shorter than five characters throws StringIndexOutOfBoundsException. If
        // oracle.home is unset, the result begins with "null".
        String ORACLE_HOME = System.getProperty( "oracle.home" );
        return ORACLE_HOME + relativePath.substring(5);
    } 
    private boolean checkFile( String file ){
        // Only existence is tested, so a directory at that path also counts as present.
        return ( new File( file ).exists() );
    }
}
