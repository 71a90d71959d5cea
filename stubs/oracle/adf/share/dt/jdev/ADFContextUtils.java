// Stand-in for the host's ADF library: finds the ADF context of a workspace.
package oracle.adf.share.dt.jdev;

import java.io.File;

import oracle.adf.share.ADFContext;
import oracle.ide.model.Workspace;

public class ADFContextUtils {
  public static ADFContext findOrCreateADFContext(Workspace workspace) {
    return new ADFContext(new File(workspace.getBaseDirectory()));
  }
}
