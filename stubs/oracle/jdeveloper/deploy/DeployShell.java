// Stand-in for the IDE host: one deployment run.
package oracle.jdeveloper.deploy;

import java.util.logging.Logger;

import oracle.ide.Context;

public class DeployShell {
  private final Context mContext;
  private final Logger mLogger;

  public DeployShell(Context context, Logger logger) {
    mContext = context;
    mLogger = logger;
  }

  public Context getContext() { return mContext; }

  public Logger getLogger() { return mLogger; }
}
