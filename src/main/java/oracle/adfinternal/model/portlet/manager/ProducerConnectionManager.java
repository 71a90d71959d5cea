package oracle.adfinternal.model.portlet.manager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.NamingException;

import oracle.adfinternal.model.portlet.manager.resource.ModelRes;
import oracle.portlet.client.connection.web.WebProducerConnection;
import oracle.portlet.client.connection.wsrp.WSRPProducerConnection;
import oracle.portlet.client.container.PortletConnectionException;
import oracle.portlet.client.container.PortletHttpException;
import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Creates, reads and updates the producer connections bound in the connections context of its
 * PortletProviderManagerContext, and talks to the producers over HTTP.
 */
public class ProducerConnectionManager
{
  static final int WEB = 1;
  static final int WSRP = 2;
  private static final Pattern WSRP_WSDL_NS = Pattern.compile("urn:oasis:names:tc:wsrp:v([12]):wsdl");

  private final PortletProviderManagerContext mContext;

  public ProducerConnectionManager(PortletProviderManagerContext context)
  {
    mContext = context;
  }

  public PortletProviderManagerContext getPortletProviderManagerContext()
  {
    return mContext;
  }

  private Context connections()
  {
    return mContext.getConnectionsContext();
  }

  /** Binds a new web producer connection named connPrefix_unique-id and sets that id on info. */
  public void createWebProducerConnection(WebProviderConnectionInfoDT info, String connPrefix)
    throws PortletConnectionException, NamingException
  {
    String id = connPrefix + "_" + UUID.randomUUID();
    connections().bind(id, toWebConnection(info));
    info.setId(id);
  }

  /**
   * Reads the producer's WSDL, then binds a new WSRP connection named connPrefix_unique-id and sets
   * that id on info. A producer that cannot be reached or is no WSRP producer is refused.
   */
  public void createWSRPProducerConnection(WSRPProducerConnectionInfoDT info, String connPrefix)
    throws PortletConnectionException, NamingException
  {
    WSRPProducerConnection conn = toWsrpConnection(info, null);
    String id = connPrefix + "_" + UUID.randomUUID();
    connections().bind(id, conn);
    info.setId(id);
  }

  /** The settings of a bound connection; type 1 is web, 2 WSRP. Null when there is none. */
  public ProviderConnectionInfoDT getProducerConnection(String connId, int type)
  {
    Object conn;
    try
    {
      conn = connections().lookup(connId);
    }
    catch (NamingException e)
    {
      return null;
    }
    if (type == WEB && conn instanceof WebProducerConnection)
    {
      WebProducerConnection web = (WebProducerConnection)conn;
      WebProviderConnectionInfoDT info = new WebProviderConnectionInfoDT();
      info.setUrl(web.getServiceURL().toString());
      info.setTimeout(web.getTimeout());
      info.setEstablishSession(web.isEstablishSession());
      info.setServiceId(web.getServiceId());
      info.setExternalAppId(web.getExternalAppId());
      return fill(info, connId, web.getProxyHost(), web.getProxyPort());
    }
    if (type == WSRP && conn instanceof WSRPProducerConnection)
    {
      WSRPProducerConnection wsrp = (WSRPProducerConnection)conn;
      WSRPProducerConnectionInfoDT info = new WSRPProducerConnectionInfoDT();
      info.setUrl(wsrp.getWSDLUrl().toString());
      info.setTimeout(wsrp.getTimeout());
      info.setTokenProfile(wsrp.getTokenProfile());
      return fill(info, connId, wsrp.getProxyHost(), wsrp.getProxyPort());
    }
    return null;
  }

  private static ProviderConnectionInfoDT fill(ProviderConnectionInfoDT info, String id, String proxyHost, Integer proxyPort)
  {
    info.setId(id);
    info.setProxyHost(proxyHost);
    info.setProxyPort(proxyPort);
    return info;
  }

  public void updateWebProducerConnection(WebProviderConnectionInfoDT info)
    throws PortletConnectionException, NamingException
  {
    connections().lookup(info.getId());
    connections().rebind(info.getId(), toWebConnection(info));
  }

  /**
   * Stores the new settings of a WSRP connection. When urlChanged is set the producer's WSDL is read
   * again first; unless securityChanged is set the connection keeps its security policy.
   */
  public void updateWsrpProducerConnection(WSRPProducerConnectionInfoDT info, boolean urlChanged, boolean securityChanged)
    throws PortletConnectionException, NamingException
  {
    WSRPProducerConnection old = (WSRPProducerConnection)connections().lookup(info.getId());
    WSRPProducerConnection conn = toWsrpConnection(info, urlChanged ? null : old);
    if (!securityChanged)
      conn.setTokenProfile(old.getTokenProfile());
    connections().rebind(info.getId(), conn);
  }

  private static WebProducerConnection toWebConnection(WebProviderConnectionInfoDT info)
    throws PortletConnectionException
  {
    WebProducerConnection conn = new WebProducerConnection();
    conn.setServiceURL(info.toURL());
    conn.setTimeout(info.getTimeout() == null ? 0 : info.getTimeout());
    conn.setEstablishSession(info.getEstablishSession());
    conn.setServiceId(info.getServiceId());
    conn.setExternalAppId(info.getExternalAppId());
    conn.setProxyHost(info.getProxyHost());
    conn.setProxyPort(info.getProxyPort());
    return conn;
  }

  /** Takes the WSRP version from old, or from the producer's WSDL when old is null. */
  private static WSRPProducerConnection toWsrpConnection(WSRPProducerConnectionInfoDT info, WSRPProducerConnection old)
    throws PortletConnectionException
  {
    WSRPProducerConnection conn = new WSRPProducerConnection();
    URL url = info.toURL();
    conn.setVersion(old != null ? old.getVersion() : wsrpVersion(readWsdl(url, info.getTimeout())));
    conn.setWSDLUrl(url);
    conn.setTimeout(info.getTimeout());
    conn.setTokenProfile(info.getTokenProfile());
    conn.setProxyHost(info.getProxyHost());
    conn.setProxyPort(info.getProxyPort());
    return conn;
  }

  /** GETs url, or POSTs soapBody to it, and parses the answer. */
  static Document read(URL url, Integer timeout, String soapBody)
    throws PortletConnectionException
  {
    try
    {
      HttpURLConnection conn = (HttpURLConnection)url.openConnection();
      int millis = timeout == null ? 0 : timeout * 1000;
      conn.setConnectTimeout(millis);
      conn.setReadTimeout(millis);
      if (soapBody != null)
      {
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream())
        {
          out.write(soapBody.getBytes(StandardCharsets.UTF_8));
        }
      }
      int status = conn.getResponseCode();
      if (status != HttpURLConnection.HTTP_OK)
        throw new PortletHttpException(url.toString(), status);
      try (InputStream in = conn.getInputStream())
      {
        DOMParser parser = new DOMParser();
        parser.setPreserveWhitespace(false);
        parser.parse(in);
        return parser.getDocument();
      }
    }
    catch (IOException | org.xml.sax.SAXException e)
    {
      throw new PortletConnectionException(ModelRes.format(ModelRes.PRODUCER_UNREACHABLE, url, e), e);
    }
  }

  /** The portlet elements of a web producer's portlet list. */
  static List<Element> readWebPortlets(URL url, Integer timeout)
    throws PortletConnectionException
  {
    Element root = read(url, timeout, null).getDocumentElement();
    if (!"provider".equals(root.getLocalName()))
      throw new PortletConnectionException(ModelRes.format(ModelRes.PRODUCER_NOT_WEB, url), null);
    return elements(root, "portlet");
  }

  /** The producer's WSDL, refused when it is no WSRP WSDL. */
  static Document readWsdl(URL url, Integer timeout)
    throws PortletConnectionException
  {
    Document wsdl = read(url, timeout, null);
    if (wsrpVersion(wsdl) == 0)
      throw new PortletConnectionException(ModelRes.format(ModelRes.PRODUCER_NOT_WSRP, url), null);
    return wsdl;
  }

  private static int wsrpVersion(Document wsdl)
  {
    Matcher m = WSRP_WSDL_NS.matcher(wsdl.getDocumentElement().getAttribute("targetNamespace"));
    return m.matches() ? Integer.parseInt(m.group(1)) : 0;
  }

  /** Asks the service description port named in the WSDL for the producer's service description. */
  static Element readServiceDescription(URL wsdlUrl, Integer timeout)
    throws PortletConnectionException
  {
    Document wsdl = readWsdl(wsdlUrl, timeout);
    int version = wsrpVersion(wsdl);
    NodeList addresses = wsdl.getElementsByTagNameNS("*", "address");
    if (addresses.getLength() == 0)
      throw new PortletConnectionException(ModelRes.format(ModelRes.PRODUCER_NOT_WSRP, wsdlUrl), null);
    String endpoint = ((Element)addresses.item(0)).getAttribute("location");
    String body = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>" +
      "<getServiceDescription xmlns=\"urn:oasis:names:tc:wsrp:v" + version + ":types\"/></soapenv:Body></soapenv:Envelope>";
    try
    {
      Document answer = read(new URL(endpoint), timeout, body);
      NodeList l = answer.getElementsByTagNameNS("*", "getServiceDescriptionResponse");
      if (l.getLength() == 0)
        throw new PortletConnectionException(ModelRes.format(ModelRes.PRODUCER_NOT_WSRP, wsdlUrl), null);
      return (Element)l.item(0);
    }
    catch (MalformedURLException e)
    {
      throw new PortletConnectionException(ModelRes.format(ModelRes.INVALID_URL, endpoint), e);
    }
  }

  /** The direct children of parent with that local name. */
  static List<Element> elements(Element parent, String localName)
  {
    List<Element> l = new ArrayList<Element>();
    for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && localName.equals(n.getLocalName()))
        l.add((Element)n);
    return l;
  }

  /** The text of the first child of parent with that local name, or null. */
  static String text(Element parent, String localName)
  {
    List<Element> l = elements(parent, localName);
    return l.isEmpty() ? null : l.get(0).getTextContent();
  }
}
