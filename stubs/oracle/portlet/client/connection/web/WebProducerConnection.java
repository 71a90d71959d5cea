// Stand-in for the host's portlet client library: a connection to a web (PDK) producer.
package oracle.portlet.client.connection.web;

import java.net.URL;

public class WebProducerConnection {
  private URL mServiceURL;
  private int mTimeout;
  private boolean mEstablishSession;
  private String mServiceId;
  private String mExternalAppId;
  private String mProxyHost;
  private Integer mProxyPort;

  public URL getServiceURL() { return mServiceURL; }
  public void setServiceURL(URL url) { mServiceURL = url; }
  public int getTimeout() { return mTimeout; }
  public void setTimeout(int timeout) { mTimeout = timeout; }
  public boolean isEstablishSession() { return mEstablishSession; }
  public void setEstablishSession(boolean establishSession) { mEstablishSession = establishSession; }
  public String getServiceId() { return mServiceId; }
  public void setServiceId(String serviceId) { mServiceId = serviceId; }
  public String getExternalAppId() { return mExternalAppId; }
  public void setExternalAppId(String externalAppId) { mExternalAppId = externalAppId; }
  public String getProxyHost() { return mProxyHost; }
  public void setProxyHost(String proxyHost) { mProxyHost = proxyHost; }
  public Integer getProxyPort() { return mProxyPort; }
  public void setProxyPort(Integer proxyPort) { mProxyPort = proxyPort; }
}
