/*
 * Tests the project migration rules on resource files copied into the test application. Repeated
 * portlet definition factories in a .cpx file are cut to one while other factories stay. A 10.1.3
 * web.xml counts as using the WSRP service only until its service-ref entries are deleted.
 */
package oracle.adfdtinternal.model.portlet.migration;

import java.io.File;
import java.net.URL;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.migration.MigrationContext;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class PortletMigrationRulesTest extends DTTestCase
{
  /**
   * Counts the factory elements whose className is the portlet definition factory, reading the
   * file anew so committed changes are seen.
   */
  private int portletFactories(URL cpx)
  {
    int n = 0;
    org.w3c.dom.NodeList l = new XmlModel(cpx).getDocument().getElementsByTagNameNS("*", "factory");
    for (int i = 0; i < l.getLength(); i++)
      if (PortletAS11ProjectMigrator.PORTLET_DT_FACTORY.equals(((org.w3c.dom.Element)l.item(i)).getAttribute("className")))
        n++;
    return n;
  }

  @Test
  public void testDuplicateFactoryRemovedOthersKept() throws Exception
  {
    addResourceToApplication("DataBindings_dupPortletDTFactory.cpx", "adfmsrc/view/Dup.cpx");
    URL cpx = new File(mProject.getBaseDirectory(), "adfmsrc/view/Dup.cpx").toURI().toURL();
    new PortletAS11ProjectMigrator().removeDuplicatePortletDTFactory(cpx);
    Assert.assertEquals(1, portletFactories(cpx));
    // Two factories in total means exactly one factory of another class survived next to the kept
    // portlet factory.
    Assert.assertEquals(2, new XmlModel(cpx).getDocument().getElementsByTagNameNS("*", "factory").getLength());
  }

  @Test
  public void testServiceUsedUntilServiceRefsDeleted() throws Exception
  {
    addResourceToApplication("web_10132.xml", "public_html/WEB-INF/web.xml");
    MigrationContext ctx = new MigrationContext(mWorkspace, mProject, "oracle.adfp.portlet", "m");
    Portlet1013WorkspaceMigrator migrator = new Portlet1013WorkspaceMigrator();
    // isServiceUsed reads web.xml from disk on each call, so the second call sees the deletions.
    Assert.assertTrue(migrator.isServiceUsed(ctx));
    new PortletAS11ProjectMigrator().deleteWSRPServiceRefEntries(mProject);
    Assert.assertFalse(migrator.isServiceUsed(ctx));
  }
}
