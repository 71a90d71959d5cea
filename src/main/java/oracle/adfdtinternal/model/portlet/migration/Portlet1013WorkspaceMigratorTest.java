/*
 * Tests Portlet1013WorkspaceMigrator against the shared JDeveloper test fixture. setUp points the
 * fixture's data directory at data-files/ beside DTTestCase. tearDown saves all fixture state and
 * drops the reference before the superclass teardown runs. testIsServiceUsed builds a
 * MigrationContext over the inherited workspace and project and expects the migrator to report
 * false. The private helpers build relative paths for an unpacked migration sample, then create
 * its workspace and project, give the project a src source path and make both active.
 */
package oracle.adfdtinternal.model.portlet.migration;

import java.io.File;
import java.net.URL;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.model.WorkspaceMigrator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.test.JDevFixture;
import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.migration.MigrationContext;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The Portlet1013WorkspaceMigratorTest - tests the 10.1.3 Migrator.
 */

@RunWith(JDevRunner.class)
public class Portlet1013WorkspaceMigratorTest extends DTTestCase
{
    /**
     * The shared fixture is fetched when the test instance is constructed, before setUp runs.
     */
    protected JDevFixture mJdevFixture = JDevFixture.getJDevFixture();
    private String MIGRATION_DIR_NAME = "migration-tests";

    @Override
    @Before
    public void setUp() throws Exception
    {

        super.setUp();

        Assert.assertNotNull(mJdevFixture);

        // The resource is looked up relative to DTTestCase's package, not this class's, so the
        // sample zips must sit under that package's data-files directory.
        mJdevFixture.setDataDirectory(DTTestCase.class.getResource("data-files/"));

    }

    @Override
    @After
    public void tearDown() throws Exception
    {

        // saveAll must come before the field is nulled, because afterwards there is no reference
        // left to save through.
        mJdevFixture.saveAll();
        mJdevFixture = null;

        super.tearDown();
        // This confirms that the superclass teardown has not reassigned the field.
        Assert.assertNull("tearDown: _jdev nulled out", mJdevFixture);
    }
    
    @Test
    public void testIsServiceUsed()
    {
        Portlet1013WorkspaceMigrator portletMigrator = new Portlet1013WorkspaceMigrator();
        // The context uses the inherited workspace and project, the id "oracle.adfp.portlet" and
        // WorkspaceMigrator's name constant. The project is fresh, so the migrator is expected to
        // find no portlet service in use.
        MigrationContext migrationContext =
                new MigrationContext(mWorkspace, mProject, "oracle.adfp.portlet",
                                     WorkspaceMigrator.MIGRATOR_NAME);
        Assert.assertFalse(portletMigrator.isServiceUsed(migrationContext));
    }
    
    private String getAppPath(String name){
      StringBuffer sb = new StringBuffer(MIGRATION_DIR_NAME);
      // For example, the name "app1" gives migration-tests/app1/app1.jws with '/' as the
      // separator.
      sb.append(File.separator).append(name).append(File.separator).append(name).append(".jws");
      return sb.toString();
    }
    
    private String getProjectPath(String name){
      StringBuffer sb = new StringBuffer(MIGRATION_DIR_NAME);
      // For example, the name "app1" gives migration-tests/app1/Project1/Project.jpr; the project
      // folder and file names are fixed.
      sb.append(File.separator).append(name).append(File.separator).append("Project1")
              .append(File.separator).append("Project.jpr");
      return sb.toString();
    }
    
    private Project setupProjectFromZip(String name) throws IllegalAccessException, InstantiationException
        {
        // The contents of name.zip are placed under migration-tests first, so the .jws and .jpr
        // paths built next point at those files.
        mJdevFixture.createFilesRelative(MIGRATION_DIR_NAME, name + ".zip");

        Workspace workspace = mJdevFixture.createWorkspace(getAppPath(name));
        Project project = mJdevFixture.createJDevProject(getProjectPath(name));
        // src is resolved as a sibling directory of the project file and set as the project's only
        // source path.
        URL srcPath = URLFactory.newDirURL(URLFileSystem.getParent(project.getURL()), "src");
        PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(srcPath));

        Assert.assertNotNull("Workspace Node is null", workspace);
        Assert.assertNotNull("Project Node is null", project);

        // The new workspace and project become the active ones for later IDE context lookups.
        mJdevFixture.setActive(workspace, project);
        
        return project;
    }
}
