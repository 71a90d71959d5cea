// Stand-in for the host's resource catalog library: a kind of connection.
package oracle.adf.rc.connection;

public abstract class ConnectionType {
  public abstract Class<?> getConnectionClass();
}
