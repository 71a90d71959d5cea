// Stand-in for the host's portlet client library: a producer answered with an HTTP error.
package oracle.portlet.client.container;

public class PortletHttpException extends PortletConnectionException {
  private final int mStatus;

  public PortletHttpException(String message, int status) {
    super(message + " (HTTP " + status + ")", null);
    mStatus = status;
  }

  public int getStatus() { return mStatus; }
}
