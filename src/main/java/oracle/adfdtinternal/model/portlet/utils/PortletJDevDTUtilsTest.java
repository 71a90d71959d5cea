/*
 * Tests for the static helpers of PortletJDevDTUtils: portlet key building and parsing, directory
 * creation and deletion, empty-string conversion and the change check in requiresUpdate. Each test
 * calls the helpers directly and checks results with JUnit assertions. The file-system tests work
 * under java.io.tmpdir. The ignored test is the only one that builds an IDE workspace, project and
 * context through JDevFixture before calling a helper.
 */
package oracle.adfdtinternal.model.portlet.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

import oracle.adf.share.dt.AppConnContext;
import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.adfdtinternal.model.portlet.context.JdevDTContext;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdeveloper.test.JDevFixture;
import oracle.jdeveloper.test.JDevRunner;
import oracle.portlet.client.connection.wsrp.security.owsm.SecurityPolicyRef;

import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class PortletJDevDTUtilsTest  {

  /**
   * Shared inputs for the key tests; the id and the default title are what the extract methods are
   * expected to return.
   */
  static final String PORTLET_ID = "/some/portlet/id";
  static final String PORTLET_NAME = "samplePortlet";
  static final String PORTLET_DEFAULT_TITLE = "Sample Portlet";

  @Test
  public void testGeneratePortletKey() throws Exception {
    // With a non-empty title, the title and not the name is what extractPortletNameFromKey gives
    // back from the key.
    String portletKey = PortletJDevDTUtils.generatePortletKey(PORTLET_ID, PORTLET_DEFAULT_TITLE, PORTLET_NAME);
    Assert.assertNotNull(portletKey);
    Assert.assertEquals(PORTLET_ID, PortletJDevDTUtils.extractPortletIdFromKey(portletKey));
    Assert.assertEquals(PORTLET_DEFAULT_TITLE, PortletJDevDTUtils.extractPortletNameFromKey(portletKey));

    // With an empty title, the name passed as the third argument is what comes back as the portlet
    // name.
    portletKey = PortletJDevDTUtils.generatePortletKey(PORTLET_ID, "", PORTLET_NAME);
    Assert.assertNotNull(portletKey);
    Assert.assertEquals(PORTLET_ID, PortletJDevDTUtils.extractPortletIdFromKey(portletKey));
    Assert.assertEquals(PORTLET_NAME, PortletJDevDTUtils.extractPortletNameFromKey(portletKey));

    // A string that was not built by generatePortletKey is returned whole as the id, and no name
    // can be taken from it, so the name is null.
    portletKey = "sampleString";
    String portletId = PortletJDevDTUtils.extractPortletIdFromKey(portletKey);
    Assert.assertEquals("Portlet Id extracted does not match", portletId, portletKey);
    portletId = PortletJDevDTUtils.extractPortletNameFromKey(portletKey);
    Assert.assertNull("Portlet name extracted is not null", portletId);
  }
  
  @Test
  public void testCreateOrRecreateDir() throws Exception {
    String testDir = System.getProperty("java.io.tmpdir");
    Assert.assertNotNull("Tmp dir not empty", testDir);
    // Appending the class name and the current time in milliseconds gives a directory name that no
    // earlier run has used.
    testDir += "/" + this.getClass().getName() + System.currentTimeMillis();
    System.out.println(testDir);
    boolean created = PortletJDevDTUtils.createOrRecreateDir(testDir);
    Assert.assertTrue(created);
    File a1 = new File(testDir, "a1.txt");
    File a2 = new File(testDir, "a2.txt");
    Assert.assertNotNull(a1);
    Assert.assertNotNull(a2);
    FileOutputStream fos = new FileOutputStream(a1);
    fos.write(a1.getName().getBytes());
    fos.close();
    fos = new FileOutputStream(a2);
    fos.write(a2.getName().getBytes());
    fos.close();
    // Calling createOrRecreateDir again on the directory, which now holds two files, must still
    // report true.
    created = PortletJDevDTUtils.createOrRecreateDir(testDir);
    Assert.assertTrue(created);
    // deleteDir must remove the directory even though it still has the two files in it.
    created = PortletJDevDTUtils.deleteDir(new File(testDir));
    Assert.assertTrue("Delete dir test", created);
  }
  
  @Test
  public void testDeleteDir() throws Exception {
    String tmpDir = System.getProperty("java.io.tmpdir");
    Assert.assertNotNull("Tmp dir not empty", tmpDir);
    File testDir = new File(tmpDir + "/" + this.getClass().getName() + System.currentTimeMillis());
    boolean success = testDir.mkdirs();
    Assert.assertTrue("Dir creation", success);
    // The directory is created and removed by hand so that deleteDir is then given a path that no
    // longer exists.
    success = testDir.delete();
    Assert.assertTrue("Dir deletion", success);
    // For a directory that is not there, deleteDir reports false.
    success = PortletJDevDTUtils.deleteDir(testDir);
    Assert.assertFalse("Delete failed test", success);
  }

  @Test
  @Ignore(value="Temporarily disabled because it fails with NPE.  Note that it works fine when executed individually. It fails when executed along with the rest of the tests.")
  public void testGetWebAppSecurityRoles() throws Exception {

    // The fixture builds the workspace and project and makes both active, so that the context
    // created next refers to them.
    JDevFixture jdev = JDevFixture.getJDevFixture();
    Workspace ws = jdev.createWorkspace();

    Project proj = jdev.createJDevProject();
    jdev.addProjectToWorkspace(proj, ws);
    jdev.setActive(ws, proj);

    // Create context
    Context ideContext = jdev.createContext();

    // The web.xml under data-files is copied into the project's public_html/WEB-INF, where the
    // roles lookup reads it.
    jdev.setDataDirectory(DTTestCase.class.getResource("data-files"));
    jdev.createFileRelative("public_html/WEB-INF/web.xml", "web.xml");

    // Create app context
    AppConnContext appConnCtx = AppConnContext.getInstance();
    appConnCtx.getRescatContext();

    // An IDE-backed context must give a non-null roles iterator, while the Resource Palette
    // context below must give null.
    JdevDTContext jdevCtx = JdevDTContext.getOrCreateJdevDTContext(ideContext);
    Iterator roles = PortletJDevDTUtils.getWebAppSecurityRoles(jdevCtx);
    Assert.assertNotNull("Security roles returned is null for application", roles);
    System.out.println(roles.toString());

    RescatContext rescatContext = RescatContext.getInstance();
    JdevDTContext jdevRCCtx = JdevDTContext.getOrCreateResourcePaletteContext(rescatContext);
    roles = PortletJDevDTUtils.getWebAppSecurityRoles(jdevRCCtx);
    Assert.assertNull("Security roles returned is not null for Resource Palette", roles);
  }

  @Test
  public void testConvertEmptyString() {
    // Only null and the empty string map to null; any other string comes back unchanged.
    Assert.assertEquals("Testing not null string failed",
                        PortletJDevDTUtils.convertEmptyString("hello"), "hello");
    Assert.assertEquals("Testing null string failed",
                        PortletJDevDTUtils.convertEmptyString(null), null);
    Assert.assertEquals("Testing empty string failed",
                        PortletJDevDTUtils.convertEmptyString(""), null);
  }

  @Test
  public void testRequiresUpdate() {
    // null and the empty string count as the same value, so any pair made of them needs no update.
    Assert.assertFalse(PortletJDevDTUtils.requiresUpdate("", null));
    Assert.assertFalse(PortletJDevDTUtils.requiresUpdate(null, ""));
    Assert.assertFalse(PortletJDevDTUtils.requiresUpdate("", ""));
    // Two equal NO_POLICY values need no update, just like any other pair of equal strings.
    Assert.assertFalse(PortletJDevDTUtils.requiresUpdate(SecurityPolicyRef.NO_POLICY,
                                                         SecurityPolicyRef.NO_POLICY));
    Assert.assertFalse(PortletJDevDTUtils.requiresUpdate("str1", "str1"));
    // Any real difference needs an update, including a value against empty or null, in either
    // order.
    Assert.assertTrue(PortletJDevDTUtils.requiresUpdate("Str1", "Str2"));
    Assert.assertTrue(PortletJDevDTUtils.requiresUpdate("Str1", ""));
    Assert.assertTrue(PortletJDevDTUtils.requiresUpdate("Str1", null));
    Assert.assertTrue(PortletJDevDTUtils.requiresUpdate("", "Str1"));
    Assert.assertTrue(PortletJDevDTUtils.requiresUpdate(null, "Str1"));
  }

}
