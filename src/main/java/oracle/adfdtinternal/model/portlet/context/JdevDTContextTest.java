/*
 * Exercises JdevDTContext under the JDeveloper test runner, obtaining it three ways: from an IDE
 * context, for the resource palette, and for the application. Each context that is found is passed
 * to a shared getter check. A portlet provider manager for the same scope is then obtained, and
 * one web producer is registered through it, so the context must be usable for registration. Other
 * tests read the supported locales and the MDS instance, the MDS instance both directly and
 * through the ADF context after MDS is configured. The inherited IDE context, provider manager and
 * connection manager fields are shared across these steps.
 */
package oracle.adfdtinternal.model.portlet.context;

import java.util.Locale;

import javax.naming.Context;

import oracle.adf.share.ADFContext;
import oracle.adf.share.dt.AppConnContext;
import oracle.adf.share.dt.jdev.ADFContextUtils;
import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.adfdtinternal.model.portlet.config.PortletConfigurator;
import oracle.adfdtinternal.model.portlet.utils.PortletJDevDTUtils;
import oracle.adfinternal.model.portlet.manager.ProducerRegistrationTestUtil;
import oracle.ide.layout.ViewId;
import oracle.ide.view.View;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdeveloper.test.JDevRunner;
import oracle.jdevimpl.rescat2.dockable.MyCatView;
import oracle.jdevimpl.rescat2.dockable.RepositoriesView;
import oracle.jdevimpl.rescat2.dockable.ResCatView;
import oracle.jdevimpl.rescat2.dockable.SearchView;
import oracle.mds.core.MDSInstance;
import oracle.webcenter.dt.config.ConfigurationContext;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class JdevDTContextTest extends DTTestCase {

    @Override
    @Before
    public void setUp() throws Exception {
        // Runs the inherited common setup before each test, then asks the AppConnContext singleton
        // for its rescat context; the returned value is not kept.
        commonSetup();
        AppConnContext appConnCtx = AppConnContext.getInstance();
        appConnCtx.getRescatContext();
    }

    /**
     * Shared getter check used by three tests: a context passes only if its application name,
     * connections context, rescat context and MDS instance are all non-null, and the first null
     * one fails the calling test.
     */
    private void jdevDTContextPropertyTest(JdevDTContext jdevDTContext) throws Exception {
        //test getApplicationName
        String appName = jdevDTContext.getApplicationName();
        Assert.assertNotNull(appName);

        //test getConnectionContext
        Context ctx = jdevDTContext.getConnectionsContext();
        Assert.assertNotNull(ctx);

        //test getRescatContext
        RescatContext rescatCtx = jdevDTContext.getRescatContext();
        Assert.assertNotNull(rescatCtx);

        //test getMDSInstance
        MDSInstance mdsInstance = jdevDTContext.getMDSInstance();
        Assert.assertNotNull(mdsInstance);
    }

    /**
     * Test getOrCreateJdevDTContext(oracle.ide.Context ideContext) when a
     * Resource Palette view is the active view.
     */
    @Test
    @Ignore(value = "Fails with NPE")
    public void testGetOrCreateJdevDTContextIdeContextForResourcePalette() throws Exception {
        //test 1 and 2
        oracle.ide.Context resourcePaletteContext = new oracle.ide.Context();
        // A ResCatView built with a null argument is made the active view, so isRescatView sees a
        // resource palette view id.
        resourcePaletteContext.setView(new ResCatView(null));
        Assert.assertTrue(isRescatView(resourcePaletteContext));

        // The helper also registers one web producer through the provider manager taken from this
        // same IDE context.
        JdevDTContext jdevDTContext = createAndTestJDevDTContextIdeContext(resourcePaletteContext);
        Assert.assertTrue(jdevDTContext.isResourcePaletteContext());
    }
    
    /**
     * Test getOrCreateJdevDTContext(oracle.ide.Context ideContext) when an 
     * Application Resources view is the active view.
     */
    @Test
    @Ignore(value="Fails with NPE")
    public void testGetOrCreateJdevDTContextIdeContextForApp() throws Exception {
        //test 1 and 2
        Assert.assertFalse(isRescatView(mIdeContext));
        // The inherited mIdeContext has no rescat view, so the same helper must give a context
        // that is not a resource palette context.
        JdevDTContext jdevDTContext = createAndTestJDevDTContextIdeContext(mIdeContext);
        Assert.assertFalse(jdevDTContext.isResourcePaletteContext());
    }
        
    /**
     * Test getOrCreateResourcePaletteContext(RescatContext rescatCtx)
     */
    @Test
    public void testGetOrCreateResourcePaletteContext() throws Exception {        
        //test 1
        RescatContext rescatCtx = RescatContext.getInstance();
        //test getOrCreateResourcePaletteContext()
        JdevDTContext jdevDTContext = JdevDTContext.getOrCreateResourcePaletteContext(rescatCtx);
        Assert.assertNotNull(jdevDTContext);

        //test getters
        jdevDTContextPropertyTest(jdevDTContext);

        //test 2
        mPtlManager = PortletJDevDTUtils.getResourcePalettePortletProviderManager();
        // The palette-wide provider manager is used here, matching the resource palette context
        // above; its connection manager is stored in the inherited field for the registration
        // helper.
        Assert.assertNotNull("PortletProviderManager could not be created", mPtlManager);
        mConnManager = mPtlManager.getProducerConnectionManager();

        //first register the portlet producers
        ProducerRegistrationTestUtil regTestUtil = new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
        //register web producer connections
        regTestUtil.executeWebProducerRegistration(1);
    }

    /**
     * Test getOrCreateApplicationContext(oracle.ide.Context ideContext)
     */
    @Test
    public void testGetOrCreateApplicationContext() throws Exception {
        // test 1: ideContext is null
        oracle.ide.Context ideContext = null;
        // A null IDE context passes if the call returns null or throws any Exception; a non-null
        // result raises an AssertionError, which catch (Exception) does not catch, so the test
        // fails.
        try {
            JdevDTContext jdevDTContext = JdevDTContext.getOrCreateApplicationContext(ideContext);
            Assert.assertNull("JdevDTContext is not null!", jdevDTContext);
        } catch (Exception e) {
            Assert.assertNotNull("Exception is null!", e);
            System.out.println(e.getMessage());
        }
        //test 2: Workspace is not present in the ideContext
        ideContext = new oracle.ide.Context();
        // Same acceptance rule for an empty IDE context that holds no workspace.
        try {
            JdevDTContext jdevDTContext = JdevDTContext.getOrCreateApplicationContext(ideContext);
            Assert.assertNull("JdevDTContext is not null!", jdevDTContext);
        } catch (Exception e) {
            Assert.assertNotNull("Exception is null!", e);
            System.out.println(e.getMessage());
        }
        //test3
        JdevDTContext jdevDTContext = JdevDTContext.getOrCreateApplicationContext(mIdeContext);
        // Only the fully set-up inherited context must give a non-null application context.
        Assert.assertNotNull(jdevDTContext);

        //test getters
        jdevDTContextPropertyTest(jdevDTContext);

        //test 2
        mPtlManager = PortletJDevDTUtils.getApplicationPortletProviderManager(mIdeContext);
        Assert.assertNotNull("PortletProviderManager could not be created", mPtlManager);
        mConnManager = mPtlManager.getProducerConnectionManager();

        //first register the portlet producers
        ProducerRegistrationTestUtil regTestUtil = new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
        //register web producer connections
        regTestUtil.executeWebProducerRegistration(1);
    }

    /**
     * This test checks that the supported locales configured in portlet-config
     * are returned by the application context.
     */
    @Test
    public void testIsSupportedLocales() throws Exception {
        // The adf-config.xml resource is added to the application before the lookup, since the
        // locales are read from its portlet configuration; exactly two locales are required.
        addResourceToApplication("adf/META-INF/adf-config.xml");

        //check if portlet-config is there and has correct information
        JdevDTContext jdevDTContext = JdevDTContext.getOrCreateApplicationContext(mIdeContext);
        Assert.assertNotNull(jdevDTContext);
        Locale[] locales = jdevDTContext.getSupportedLocales();
        Assert.assertNotNull("Locales are not present in portlet-config!", locales);
        Assert.assertEquals("Number of locales in portlet-config is incorrect!", 2, locales.length);
    }

    @Test
    public void testGetMDSInstanceFromAdfContext() throws Exception {

        // Configuration context for the oracle.portlets.consumer id on the shared IDE context; its
        // workspace is asserted before MDS is configured on it.
        ConfigurationContext configCtx = new ConfigurationContext(mIdeContext, "oracle.portlets.consumer");
        //test get Workspace
        Assert.assertNotNull(configCtx.getWorkspace());
        
        // MDS is configured first, so the ADF context looked up below for the same workspace
        // carries an MDS instance in its ADF config.
        PortletConfigurator.configureMdsInstance(configCtx);

        //test getContext
        ADFContext adfCtx = ADFContextUtils.findOrCreateADFContext(mIdeContext.getWorkspace());
        Assert.assertNotNull(adfCtx);

        MDSInstance mdsInstance = (MDSInstance) adfCtx.getADFConfig().getMDSInstance();
        Assert.assertNotNull(mdsInstance);
    }

    @Test
    public void testGetMDSInstance() throws Exception {

        // Here the MDS instance is read through JdevDTContext rather than through ADFContext.
        JdevDTContext dtCtx = JdevDTContext.getOrCreateApplicationContext(mIdeContext);
    
        MDSInstance mdsInstance = dtCtx.getMDSInstance();
        Assert.assertNotNull(mdsInstance);
    }

    /*
     * Helper method to create a JdevDTContext object from a given oracle.ide.Context object.
     * Note: This method makes two tests of the method
     * JdevDTContext.getOrCreateJdevDTContext(oracle.ide.Context ideContext)
     * @param ideContext
     * @return JdevDTContext object from ideContext
     * @throws Exception
     */
    private JdevDTContext createAndTestJDevDTContextIdeContext(oracle.ide.Context ideContext) throws Exception {
        //both tests use getOrCreateJdevDTContext(oracle.ide.Context ideContext)
        JdevDTContext jdevDTContext = JdevDTContext.getOrCreateJdevDTContext(ideContext);
        Assert.assertNotNull(jdevDTContext);

        //test getters
        jdevDTContextPropertyTest(jdevDTContext);

        // The manager comes from the same IDE context that produced jdevDTContext, unlike the
        // palette- and application-specific lookups in the other tests.
        mPtlManager = PortletJDevDTUtils.getPortletProviderManager(ideContext);
        Assert.assertNotNull("PortletProviderManager could not be created", mPtlManager);
        mConnManager = mPtlManager.getProducerConnectionManager();

        //first register the portlet producers
        ProducerRegistrationTestUtil regTestUtil = new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
        //register web producer connections
        regTestUtil.executeWebProducerRegistration(1);

        return jdevDTContext;
    }

    private boolean isRescatView(oracle.ide.Context ideContext) {
        // Returns true only when the context has a view whose id matches MyCatView, ResCatView,
        // SearchView or RepositoriesView; a context with no view gives false.
        View view = ideContext.getView();
        if (view != null) {
            ViewId viewId = new ViewId(view.getId());
            if (MyCatView.matchesViewId(viewId) ||
                ResCatView.matchesViewId(viewId) ||
                SearchView.matchesViewId(viewId) ||
                RepositoriesView.matchesViewId(viewId)
                ) {
                return true;
            }
        }

        return false;
    }
}
