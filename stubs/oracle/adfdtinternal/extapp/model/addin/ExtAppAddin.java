// Stand-in for the host's external applications add-in: the external applications each workspace defines.
package oracle.adfdtinternal.extapp.model.addin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Workspace;

public class ExtAppAddin {
  private static final Map<String, List<String>> EXT_APPS = new HashMap<String, List<String>>();

  public void initialize() { }

  /** Ids of the external applications defined in the workspace. */
  public static synchronized List<String> getExternalAppIds(Workspace workspace) {
    return new ArrayList<String>(EXT_APPS.getOrDefault(workspace.getURL().toString(), new ArrayList<String>()));
  }
}
