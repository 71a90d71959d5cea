// Stand-in for the IDE host: a resource catalog (the resource palette, or an application's resources).
package oracle.jdeveloper.rescat2.model.registry;

import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.core.RCSession;

public class RescatContext {
  private static final RescatContext PALETTE = new RescatContext("ResourcePalette");
  private final RCInstance mInstance;
  private final RCSession mSession = new RCSession();

  public RescatContext(String instanceId) { mInstance = new RCInstance(instanceId); }

  /** The IDE's resource palette. */
  public static RescatContext getInstance() { return PALETTE; }

  public RCInstance getRcInstance() { return mInstance; }

  public RCSession getRcSession() { return mSession; }
}
