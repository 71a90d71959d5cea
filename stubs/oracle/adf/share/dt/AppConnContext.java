// Stand-in for the host's ADF library: the connections catalog of the active application.
package oracle.adf.share.dt;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.Ide;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;

public class AppConnContext {
  private static final AppConnContext INSTANCE = new AppConnContext();
  private final Map<String, RescatContext> mContexts = new HashMap<String, RescatContext>();

  public static AppConnContext getInstance() { return INSTANCE; }

  /** The catalog of the active workspace's connections, created on first use. */
  public synchronized RescatContext getRescatContext() {
    String id = Ide.getActiveWorkspace().getURL().toString();
    return mContexts.computeIfAbsent(id, RescatContext::new);
  }
}
