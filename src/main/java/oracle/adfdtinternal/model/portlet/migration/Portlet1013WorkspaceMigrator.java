package oracle.adfdtinternal.model.portlet.migration;

import java.io.File;

import oracle.bali.xml.model.XmlModel;
import oracle.webcenter.dt.migration.MigrationContext;

/**
 * Migrates a workspace of release 10.1.3 that uses portlets.
 */
public class Portlet1013WorkspaceMigrator
{
  /** Whether the project still declares the WSRP service references that release put in web.xml. */
  public boolean isServiceUsed(MigrationContext context)
  {
    File webXml = new File(context.getProject().getBaseDirectory(), "public_html/WEB-INF/web.xml");
    if (!webXml.exists())
      return false;
    try
    {
      XmlModel model = new XmlModel(webXml.toURI().toURL());
      PortletAS11ProjectMigrator migrator = new PortletAS11ProjectMigrator();
      for (String name : PortletAS11ProjectMigrator.WSRP_SERVICE_REFS)
        if (migrator.getServiceRefNode(model.getDocument(), name) != null)
          return true;
    }
    catch (java.net.MalformedURLException e)
    {
      return false;
    }
    return false;
  }
}
