/*
 * Base class for tests that run inside the IDE under JDevRunner. setUp builds a fixture,
 * workspace, project and IDE context, initializes the addins, and then obtains a design-time
 * context and portlet managers. commonSetup must run before applicationSetup or
 * resourcePaletteSetup, because those read mIdeContext and write into mDTTestContext, which
 * commonSetup creates. The same objects are kept both in protected fields for subclasses and in a
 * DTTestContext for code that takes one holder. setUpForResourcePalette is a second entry point
 * that a subclass calls itself; the @Before setUp always takes the application path.
 */
package oracle.adfdtinternal.model.portlet;

import java.util.logging.Level;

import oracle.adf.share.dt.AppConnContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adfdtinternal.extapp.model.addin.ExtAppAddin;
import oracle.adfdtinternal.model.portlet.addins.PortletAddin;
import oracle.adfdtinternal.model.portlet.context.JdevDTContext;
import oracle.adfdtinternal.model.portlet.utils.PortletJDevDTUtils;
import oracle.adfinternal.model.portlet.manager.PortletProviderManager;
import oracle.adfinternal.model.portlet.manager.ProducerConnectionManager;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdeveloper.test.JDevFixture;
import oracle.jdeveloper.test.JDevRunner;
import oracle.jdevimpl.webapp.xeditor.config.NamespaceConfigurationTaskUtil;
import oracle.webcenter.internal.dt.addin.WebCenterFrameworkAddin;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;

/**
 * This class is used to do regression tests from *within* JDeveloper using JDevRunner.
 *
 */
@RunWith(JDevRunner.class)
public class DTTestCase
{

    /**
     * Relative name that Class.getResource resolves against this class's package, so it points at
     * a data-files folder beside DTTestCase; if no such folder is found, getResource returns null.
     */
    public final static String DATA_FILES_DIR = "data-files/";
    
    // data members
    protected Project mProject;
    protected Workspace mWorkspace;
    protected JDevFixture mJdevFixture = null;
    protected Context mIdeContext;
    protected String mWorkspaceName;
    protected JdevDTContext mJdevDTContext;
    protected PortletProviderManager mPtlManager;
    protected ProducerConnectionManager mConnManager;
    /**
     * Mirrors the protected fields. It is filled in two stages, first by commonSetup and then by
     * applicationSetup or resourcePaletteSetup.
     */
    protected DTTestContext mDTTestContext;
    
    public DTTestCase()
    {
    }

    /**
     * testname is ignored, so both constructors leave every field at its default until setUp runs.
     */
    public DTTestCase(String testname)
    {
    }

    /** Setup shared by the application and the ResourcePalette setups:
     * creates the fixture, workspace, project and IDE context and
     * initializes the addins.
     */
    protected void commonSetup()
    throws Exception
    {
        // Use the JAXB reference implementation context factory.
        System.setProperty("javax.xml.bind.JAXBContext",
                           "com.sun.xml.bind.v2.ContextFactory");

        this.mJdevFixture = JDevFixture.getJDevFixture();
        // Created before anything is stored in it; the setters below fill it only after each value
        // has passed its assertion.
        this.mDTTestContext = new DTTestContext();

        Assert.assertNotNull(this.mJdevFixture);

        this.mWorkspace = this.mJdevFixture.createWorkspace();
        Assert.assertNotNull(this.mWorkspace);

        this.mProject = this.mJdevFixture.createJDevProject();
        Assert.assertNotNull(mProject);

        // The project is attached to the workspace and both are made active before the data
        // directory and the IDE context are set.
        this.mJdevFixture.addProjectToWorkspace(this.mProject, this.mWorkspace);
        this.mJdevFixture.setActive(this.mWorkspace, this.mProject);

        this.mJdevFixture.setDataDirectory(DTTestCase.class.getResource(DATA_FILES_DIR));

        // The workspace name is the full string form of the workspace URL, not a short display
        // name.
        this.mWorkspaceName = getWorkspace().getURL().toString();
        Assert.assertNotNull("Workspace name cannot be null", mWorkspaceName);

        this.mIdeContext = mJdevFixture.createContext();
        Assert.assertNotNull(mIdeContext);

        this.mDTTestContext.setJdevFixture(mJdevFixture);
        this.mDTTestContext.setWorkspace(mWorkspace);
        this.mDTTestContext.setWorkspaceName(mWorkspaceName);
        this.mDTTestContext.setProject(mProject);
        this.mDTTestContext.setIdeContext(mIdeContext);
        
        // The addins are initialized in this order: framework, portlet, then external application.
        // Each uses a new instance on every setup.
        WebCenterFrameworkAddin fwkAddin = new WebCenterFrameworkAddin();
        fwkAddin.initialize();
        
        PortletAddin addin = new PortletAddin();
        addin.initialize();

        ExtAppAddin extAppAddin = new ExtAppAddin();
        extAppAddin.initialize();

        NamespaceConfigurationTaskUtil.turnOffConfigurationTasks();
        
        //set the ADF logger to FINEST level
        ADFLogger logger = PortletJDevDTUtils.getADFLogger();
        // FINEST lets every message the ADF logger produces during the test through.
        logger.setLevel(Level.FINEST);
        
    }
    
    /** This method should be used by subclasses of DTTestCase that
     *  do not use the Resource Palette. 
     *  Will set up application DT context
     */
    protected void applicationSetup()
    throws Exception
    {
        // setup for application 
        AppConnContext appConnCtx = AppConnContext.getInstance();
        // The returned rescat context is not kept; the call is made before the application DT
        // context is looked up.
        appConnCtx.getRescatContext();

        // Each result is asserted non-null before the next step uses it, so a failure names the
        // stage that broke: DT context, provider manager, then connection manager.
        mJdevDTContext = JdevDTContext.getOrCreateApplicationContext(this.mIdeContext);
        Assert.assertNotNull("JDev DT context was not successfully created for workspace", mJdevDTContext);

        mPtlManager = PortletJDevDTUtils.getApplicationPortletProviderManager(this.mIdeContext);
        Assert.assertNotNull("Application PortletProviderManager could not be created", mPtlManager);
        
        // Taken from the provider manager obtained just above, so it cannot be reached if that
        // lookup failed.
        mConnManager = mPtlManager.getProducerConnectionManager();
        Assert.assertNotNull("Application ProducerConnectionManager could not be initialized", mConnManager);

        // Reached only after all three assertions pass, so this method never stores a null in the
        // holder.
        this.mDTTestContext.setJdevDTContext(mJdevDTContext);
        this.mDTTestContext.setPtlManager(mPtlManager);
        this.mDTTestContext.setConnManager(mConnManager);
    }
    
    /** This method should be used by subclasses of DTTestCase that
     * will use the ResourcePalette.
     */
    private void resourcePaletteSetup()
    throws Exception
    {
        // Resource Palette setup    
        RescatContext rescatCtx = RescatContext.getInstance();

        // Follows the same sequence as applicationSetup, but starts from the RescatContext
        // singleton instead of mIdeContext.
        mJdevDTContext = JdevDTContext.getOrCreateResourcePaletteContext(rescatCtx);
        Assert.assertNotNull("JDev DT context was not successfully created for workspace", mJdevDTContext);

        mPtlManager = PortletJDevDTUtils.getResourcePalettePortletProviderManager();
        Assert.assertNotNull("PortletProviderManager could not be created", mPtlManager);
        
        mConnManager = mPtlManager.getProducerConnectionManager();
        Assert.assertNotNull("ProducerConnectionManager could not be initialized", mConnManager);

        this.mDTTestContext.setJdevDTContext(mJdevDTContext);
        this.mDTTestContext.setPtlManager(mPtlManager);
        this.mDTTestContext.setConnManager(mConnManager);
    }
    
    /**
     * JUnit runs this before each test. A subclass that overrides it must call super.setUp() to
     * get the fields filled, as DTConfigTestCase does.
     */
    @Before
    public void setUp()
    throws Exception
    {
        commonSetup();
        applicationSetup();
    }
    
    /**
     * Carries no annotation, so JUnit never calls it; a subclass must call it itself.
     */
    protected void setUpForResourcePalette()
    throws Exception
    {
        commonSetup();
        resourcePaletteSetup();
    }
    
    @After
    public void tearDown()
    throws Exception
    {
        // Only drops the references held by this instance; nothing here closes the workspace or
        // project inside the fixture.
        mWorkspace = null;
        mProject = null;
        mJdevFixture = null;
        Assert.assertNull("tearDown: _jdev nulled out", mJdevFixture);
    }

    public Context getIdeContext()
    {
        return mIdeContext;
    }

    public Project getProject()
    {
        return mProject;
    }

    public Workspace getWorkspace()
    {
        return mWorkspace;
    }    
    
    public JDevFixture getJdevFixture()
    {
        return mJdevFixture;
    }
    
    public DTTestContext getDTTestContext()
    {
        return mDTTestContext;
    }
    
    // Use this when the project path is the same as the source path.
    public void addResourceToApplication(String resourcePath)
    {
        // Paths under adf/META-INF are added with a leading "."
        if (resourcePath.startsWith("adf/META-INF"))
            addResourceToApplication(resourcePath, "." + resourcePath);
        else
            addResourceToApplication(resourcePath, resourcePath);
    }
    
    // targetPath is relative to the auto-generated application's project
    // resourcePath is relative to the data directory
    public void addResourceToApplication(String resourcePath, String targetPath)
    {
        // Copies resourcePath from the fixture's data directory to targetPath in the project. The
        // one-argument overload uses the same path for both, except that "adf/META-INF/x" gets the
        // target "./adf/META-INF/x".
        mJdevFixture.createFileRelative(targetPath, resourcePath);
    }
    

    
}
