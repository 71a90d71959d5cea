// Stand-in for the host's portlet client library: the catalog connection type of WSRPProducerConnection.
package oracle.portlet.client.connection.wsrp;

import oracle.adf.rc.connection.ConnectionType;

public class WSRPProducerConnectionType extends ConnectionType {
  public Class<?> getConnectionClass() { return WSRPProducerConnection.class; }
}
