package oracle.adfinternal.model.portlet.manager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingException;

import oracle.adfinternal.model.portlet.manager.resource.ModelRes;
import oracle.portlet.client.container.PortletConnectionException;

/**
 * The settings of a producer connection, shared by web and WSRP connections.
 */
public abstract class ProviderConnectionInfoDT
{
  private String mId;
  private String mUrl;
  private Integer mTimeout;
  private String mConnLocation;
  private String mProxyHost;
  private Integer mProxyPort;

  public String getId() { return mId; }
  public void setId(String id) { mId = id; }
  public String getUrl() { return mUrl; }
  public void setUrl(String url) { mUrl = url; }
  public Integer getTimeout() { return mTimeout; }
  public void setTimeout(Integer timeout) { mTimeout = timeout; }
  public String getConnLocation() { return mConnLocation; }
  public void setConnLocation(String connLocation) { mConnLocation = connLocation; }
  public String getProxyHost() { return mProxyHost; }
  public void setProxyHost(String proxyHost) { mProxyHost = proxyHost; }
  public Integer getProxyPort() { return mProxyPort; }
  public void setProxyPort(Integer proxyPort) { mProxyPort = proxyPort; }

  URL toURL() throws PortletConnectionException
  {
    try
    {
      return new URL(mUrl);
    }
    catch (MalformedURLException e)
    {
      throw new PortletConnectionException(ModelRes.format(ModelRes.INVALID_URL, mUrl), e);
    }
  }

  /**
   * Checks that the connection is bound in ctx and, when contactProducer is set, that its producer
   * answers as a producer of this kind. Returns the problems found, empty when there are none.
   */
  public List<String> validateConnection(Context ctx, boolean contactProducer)
  {
    List<String> errors = new ArrayList<String>();
    try
    {
      ctx.lookup(mId);
      URL url = toURL();
      if (contactProducer)
        checkProducer(url);
    }
    catch (NamingException e)
    {
      errors.add(ModelRes.format(ModelRes.CONNECTION_NOT_FOUND, mId));
    }
    catch (PortletConnectionException e)
    {
      errors.add(e.getMessage());
    }
    return errors;
  }

  abstract void checkProducer(URL url) throws PortletConnectionException;
}
