// Stand-in for the host's resource catalog library: a catalog session holding its connections.
package oracle.adf.rc.core;

import oracle.adf.rc.connection.ConnectionManager;

public class RCSession {
  private final ConnectionManager mConnectionManager = new ConnectionManager();

  public ConnectionManager getConnectionManager() { return mConnectionManager; }
}
