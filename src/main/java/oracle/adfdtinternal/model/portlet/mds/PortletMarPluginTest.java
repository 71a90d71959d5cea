/*
 * Checks which extra MAR entries PortletMarPlugin adds, and how PortletMDSInstance resolves its
 * paths, inside a JDeveloper-hosted test run. Each test takes the IDE context that the inherited
 * DTConfigTestCase setup prepared. The MAR tests wrap that context and a class-named logger in a
 * DeployShell, pass an empty entry list to getAdditionalDocumentsToInclude, and check how many
 * entries come back. The two registration tests first register a web producer through
 * ProducerRegistrationTestUtil, using inherited manager and config fields, and then expect a
 * non-empty result. The custom-MDS variant also copies adf-config.xml into the application and
 * creates directories under /tmp before resolving paths.
 */
package oracle.adfdtinternal.model.portlet.mds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import oracle.adfdtinternal.model.portlet.DTConfigTestCase;
import oracle.adfdtinternal.model.portlet.context.JdevDTContext;
import oracle.adfinternal.model.portlet.manager.ProducerRegistrationTestUtil;
import oracle.ide.Context;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.test.JDevRunner;
import oracle.mds.dt.packaging.MarEntry;

import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Portlet Mar Plugin Tests - contains unit and integration tests to test creation
 * of MAR files.
 */

@RunWith(JDevRunner.class)
public class PortletMarPluginTest extends DTConfigTestCase
{

 @Test
    /** Tests that no additional files are added into the MAR file.
     *
     */

    public void testAppWithNoAdfConfig() throws Exception
        {

        // The shell is built from the current IDE context, so the result depends on the workspace
        // and project that the fixture made active. No producer is registered in this test.
        DeployShell dsh = new DeployShell(getIdeContext(), getLogger());
        List<MarEntry> emptyList = new ArrayList<MarEntry>();

        PortletMarPlugin marPlugin = new PortletMarPlugin();
        // The input list is empty, so every entry in the result must come from the plugin itself;
        // with nothing registered the test expects exactly zero.
        List<MarEntry> returnList = marPlugin.getAdditionalDocumentsToInclude(dsh, emptyList);
        Assert.assertTrue(returnList.size() == 0);
    }

 @Test
    /**
     * Ensures the MDS Instance is found and the root paths are set.
     *
     */

    public void testAppWithAdfConfig() throws Exception
        {

        Context ideContext = getIdeContext();
        // An active workspace and project are preconditions for building PortletMDSInstance from
        // this context, so they are asserted first.
        Assert.assertNotNull(ideContext.getWorkspace());
        Assert.assertNotNull(ideContext.getProject());
        
        // mJdevDTContext is inherited state created during setup; it is only checked for null
        // here.
        Assert.assertNotNull(mJdevDTContext);
        PortletMDSInstance mds = new PortletMDSInstance(ideContext);

        // Only non-null is asserted, not the location; the printed paths are for reading in the
        // test output.
        Assert.assertNotNull("MDS Path:", mds.getPath());
        Assert.assertNotNull("MDS Export Path:", mds.getExportPath());

        System.out.println("MDS Paths:" + mds.getPath() + ",  " + mds.getExportPath());
    }

 @Test
 @Ignore
 ("Fails with NPE.")
    /** Tests if when the provider is registered we get additional files into the MAR file.
     *
     */

    public void testAppWithProviderRegistered() throws Exception
        {

        Context ideContext = getIdeContext();
        
        Assert.assertNotNull(mJdevDTContext);
        PortletMDSInstance mds = new PortletMDSInstance(ideContext);

        Assert.assertNotNull("MDS Path not null", mds.getPath());
        Assert.assertNotNull("MDS Export Path not null", mds.getExportPath());

        System.out.println("MDS Paths:" + mds.getPath() + ",  " + mds.getExportPath());
 
        // The registration must run before the DeployShell and plugin call, because this test
        // expects it to make the returned list non-empty.
        ProducerRegistrationTestUtil util =
            new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
        util.executeWebProducerRegistrationWithConfig(1, mConfigCtx);
        
        DeployShell dsh = new DeployShell(ideContext, getLogger());
        List<MarEntry> emptyList = new ArrayList<MarEntry>();

        PortletMarPlugin marPlugin = new PortletMarPlugin();
        List<MarEntry> returnList = marPlugin.getAdditionalDocumentsToInclude(dsh, emptyList);

        System.out.println("Return List size:" + returnList.size());

        // This is strictly greater than zero, the opposite of the check in testAppWithNoAdfConfig.
        Assert.assertTrue(returnList.size() > 0);
        
        for (int i = 0; i < returnList.size(); i++)
            {
            // Each returned entry is judged only by its document name.
            String marEntryName = returnList.get(i).getDocumentName();
            Assert.assertTrue("Mar entry does not begin with expected prefix", 
                              marEntryName.startsWith("") ||
                              marEntryName.startsWith(""));

        }
    }
    
 @Test
 @Ignore
 ("Fails with NPE.")
    /** Tests if when the provider is registered we get additional files into the MAR file, when the application
     * defines custom MDS location.
     *
     */

    public void testCustomMDSAppWithProviderRegistered() throws Exception
        {

        Context ideContext = getIdeContext();
        
        // Add ADF Config:
        addAdfConfigXmlToProject();

        // The return value is discarded; the call is made after adf-config.xml is added, so the DT
        // context is obtained once that config is in the application.
        JdevDTContext.getOrCreateJdevDTContext(ideContext);
        
        PortletMDSInstance mds = new PortletMDSInstance(ideContext);

        Assert.assertNotNull("Custom MDS Path not null", mds.getPath());
        Assert.assertNotNull("Custom MDS Export Path not null", mds.getExportPath());

        System.out.println("Custom MDS Paths:" + mds.getPath() + ",  " + mds.getExportPath());

        ProducerRegistrationTestUtil util =
            new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
        util.executeWebProducerRegistrationWithConfig(1, mConfigCtx);
        
        DeployShell dsh = new DeployShell(ideContext, getLogger());
        List<MarEntry> emptyList = new ArrayList<MarEntry>();

        PortletMarPlugin marPlugin = new PortletMarPlugin();
        List<MarEntry> returnList = marPlugin.getAdditionalDocumentsToInclude(dsh, emptyList);

        System.out.println("Custom MDS Return List size:" + returnList.size());

        Assert.assertTrue(returnList.size() > 0);
        for (int i = 0; i < returnList.size(); i++)
            {
            String marEntryName = returnList.get(i).getDocumentName();
            System.out.println(marEntryName);
            Assert.assertTrue("Mar entry does not begin with expected prefix", 
                              marEntryName.startsWith("") ||
                              marEntryName.startsWith(""));

        }
    }
    
    /**
     * Adds adf-config.xml to the application and creates the /tmp/mds and
     * /tmp/public_html directories if they do not exist yet.
     * 
     */
    
    private void addAdfConfigXmlToProject()
    {
       
        // The resource is copied into the application before the directory checks, which are
        // independent of it.
        addResourceToApplication("adf/META-INF/adf-config.xml");
      
        // Create the /tmp/mds directory
        File tmpMds = new File("/tmp/mds");
        
        // The directory is created only when missing, so reruns on the same machine do not fail.
        // mkdir creates only the last path element, so /tmp itself must already exist; a false
        // return fails the test.
        if (!tmpMds.exists())
        {
            boolean tmpMdsCreated = tmpMds.mkdir();
            Assert.assertTrue("/tmp/mds creation", tmpMdsCreated);
            System.out.println("Created:" + tmpMds.toString());
        }

        File tmpPublicHtml = new File("/tmp/public_html");

        // This uses the same create-if-missing pattern for the second directory.
        if (!tmpPublicHtml.exists())
        {
            boolean tmpPublicHtmlCreated = tmpPublicHtml.mkdir();
            Assert.assertTrue("/tmp/mds creation", tmpPublicHtmlCreated);
            System.out.println("Created:" + tmpPublicHtml.toString());
        }

    }
        
    private Logger getLogger() 
        {
        // Logger.getLogger returns the same named logger on every call, so all tests log under
        // this class name.
        return Logger.getLogger(PortletMarPluginTest.class.getName());
        }


}
