// Stand-in for the host's portlet client library: the catalog connection type of WebProducerConnection.
package oracle.portlet.client.connection.web;

import oracle.adf.rc.connection.ConnectionType;

public class WebProducerConnectionType extends ConnectionType {
  public Class<?> getConnectionClass() { return WebProducerConnection.class; }
}
