// Stand-in for the host's portlet client library: registration details of a web (PDK) producer.
package oracle.portlet.client.container.web;

public class WebProducerRegistrationInfo {
  private String mSubscriberId;
  private String mSharedKey;

  public String getSubscriberId() { return mSubscriberId; }
  public void setSubscriberId(String subscriberId) { mSubscriberId = subscriberId; }
  public String getSharedKey() { return mSharedKey; }
  public void setSharedKey(String sharedKey) { mSharedKey = sharedKey; }
}
