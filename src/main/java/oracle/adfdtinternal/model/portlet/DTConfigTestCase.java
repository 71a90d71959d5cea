/*
 * Adds a configuration context and a configuration manager on top of the shared IDE test setup.
 * setUp must call super.setUp() first, because mWorkspace and mProject stay null until the base
 * setup has created them.
 */
package oracle.adfdtinternal.model.portlet;

import oracle.adfdtinternal.model.portlet.addins.PortletAddin;
import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.internal.dt.config.AdfConfigManager;

import org.junit.Before;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class DTConfigTestCase extends DTTestCase
{
    protected ConfigurationContext mConfigCtx = null;
    protected AdfConfigManager mConfigManager = null;
    
    @Override
    @Before
    public void setUp()
    throws Exception
    {
        super.setUp();
        
        PortletAddin addin = new PortletAddin();
        addin.initialize();
        
        // Built from the workspace and project created by the base setup, for the
        // "oracle.portlets.consumer" configuration; mConfigManager is then built from this
        // context.
        mConfigCtx = new ConfigurationContext(mWorkspace, mProject, "oracle.portlets.consumer");
        
        mConfigManager = new AdfConfigManager(mConfigCtx);
    }
}
