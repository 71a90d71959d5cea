// Stand-in for the host's portlet client library: a producer could not be reached or understood.
package oracle.portlet.client.container;

public class PortletConnectionException extends Exception {
  public PortletConnectionException(String message, Throwable cause) { super(message, cause); }
}
