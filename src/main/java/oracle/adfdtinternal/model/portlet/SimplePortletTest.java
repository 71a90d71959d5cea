/*
 * Repeats the fixture setup of DTTestCase without the addins, DT context or managers. setUp
 * locates the JDeveloper installation, creates and activates a workspace and project, and sets the
 * data directory. test1 is empty, so it passes whenever setUp succeeds.
 */
package oracle.adfdtinternal.model.portlet;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.test.JDevFixture;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class SimplePortletTest {

    public final static String DATA_FILES_DIR = "data-files/";

    // data members
    protected Project mProject;
    protected Workspace mWorkspace;
    protected JDevFixture mJdevFixture = null;
    
    @Test
    public void test1()
    throws Exception
    {
    }
        
    @Before
    public void setUp()
    throws Exception
    {
        // The returned directory is not kept; the call runs before the fixture is obtained.
        DTTestUtil.getJdevInstallationDirectory();
        this.mJdevFixture = JDevFixture.getJDevFixture();

        Assert.assertNotNull(this.mJdevFixture);
        
        this.mWorkspace = this.mJdevFixture.createWorkspace();
        Assert.assertNotNull(this.mWorkspace);

        this.mProject = this.mJdevFixture.createJDevProject();
        Assert.assertNotNull(mProject);

        this.mJdevFixture.addProjectToWorkspace(this.mProject, this.mWorkspace);
        this.mJdevFixture.setActive(this.mWorkspace, this.mProject);
        // Resolved through DTTestCase.class rather than this class; both are in the same package,
        // so the relative name resolves to the same package-relative data-files path.
        this.mJdevFixture.setDataDirectory(DTTestCase.class.getResource(DATA_FILES_DIR));
    }
        
    @After
    public void tearDown()
    throws Exception
    {
        mWorkspace = null;
        mProject = null;
        mJdevFixture = null;
        // Runs right after the field is set to null just above.
        Assert.assertNull("tearDown: _jdev nulled out", mJdevFixture);
    }    
}
