// Stand-in for the host's portlet client library: a connection to a WSRP producer.
package oracle.portlet.client.connection.wsrp;

import java.net.URL;

import oracle.portlet.client.connection.wsrp.security.owsm.SecurityPolicyRef;

public class WSRPProducerConnection {
  private URL mWSDLUrl;
  private Integer mTimeout;
  private SecurityPolicyRef mTokenProfile;
  private String mProxyHost;
  private Integer mProxyPort;
  private int mVersion;

  public URL getWSDLUrl() { return mWSDLUrl; }
  public void setWSDLUrl(URL url) { mWSDLUrl = url; }
  public Integer getTimeout() { return mTimeout; }
  public void setTimeout(Integer timeout) { mTimeout = timeout; }
  public SecurityPolicyRef getTokenProfile() { return mTokenProfile; }
  public void setTokenProfile(SecurityPolicyRef tokenProfile) { mTokenProfile = tokenProfile; }
  public String getProxyHost() { return mProxyHost; }
  public void setProxyHost(String proxyHost) { mProxyHost = proxyHost; }
  public Integer getProxyPort() { return mProxyPort; }
  public void setProxyPort(Integer proxyPort) { mProxyPort = proxyPort; }
  /** The WSRP version, 1 or 2, that the WSDL declares. */
  public int getVersion() { return mVersion; }
  public void setVersion(int version) { mVersion = version; }
}
