package oracle.adfdtinternal.model.portlet.mds;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.adfdtinternal.model.portlet.config.PortletConfigurator;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.mds.dt.packaging.MarEntry;

/**
 * Adds the application's portlet metadata documents to the metadata archive (MAR) being deployed.
 */
public class PortletMarPlugin
{
  /** The portlet documents of the store that entries does not hold yet; empty when there are none. */
  public List<MarEntry> getAdditionalDocumentsToInclude(DeployShell shell, List<MarEntry> entries)
  {
    Set<String> present = new HashSet<String>();
    for (MarEntry e : entries)
      present.add(e.getDocumentName());
    List<MarEntry> result = new ArrayList<MarEntry>();
    collect(new File(new PortletMDSInstance(shell.getContext()).getExportPath()),
            PortletConfigurator.PORTLET_NAMESPACE, present, result);
    return result;
  }

  private static void collect(File dir, String docPath, Set<String> present, List<MarEntry> result)
  {
    File[] files = dir.listFiles();
    if (files == null)
      return;
    for (File f : files)
    {
      String name = docPath + "/" + f.getName();
      if (f.isDirectory())
        collect(f, name, present, result);
      else if (!present.contains(name))
        result.add(new MarEntry(name));
    }
  }
}
