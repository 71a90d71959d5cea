// Stand-in for the remote portlet producers the tests and the example reach: one small HTTP server
// on this machine serving two web (PDK) producers and a WSRP v1 and v2 producer, each with its portlets.
package oracle.portlet.producer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ProducerServer {
  /** host:port of the server, from the producer.address system property. */
  public static final String ADDRESS = System.getProperty("producer.address", "127.0.0.1:7001");
  private static HttpServer sServer;

  private static final String[][] OMNI = { { "1", "OmniPortlet", "OmniPortlet", "Shows data from a URL as a chart or table" },
                                           { "2", "SimpleParameterForm", "Parameter Form", "Passes parameters to other portlets" } };
  private static final String[][] CLIPPING = { { "1", "WebClipping", "Web Clipping", "Shows a section of another web page" },
                                               { "2", "WebClippingSearch", "Clipping Search", "Searches clipped pages" } };
  private static final String[][] WSRP = { { "Calendar", "Calendar", "Calendar", "A month at a glance" },
                                           { "Weather", "Weather", "Weather", "The local forecast" } };

  public static synchronized void start() throws IOException {
    if (sServer != null) return;
    int colon = ADDRESS.lastIndexOf(':');
    HttpServer server;
    try {
      server = HttpServer.create(new InetSocketAddress(ADDRESS.substring(0, colon), Integer.parseInt(ADDRESS.substring(colon + 1))), 0);
    } catch (BindException e) {
      System.out.println("Producer stand-in: " + ADDRESS + " is in use already, leaving it to its server");
      return;
    }
    server.createContext("/", ProducerServer::handle);
    server.start();
    sServer = server;
  }

  private static void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    String body = null;
    if (path.equals("/portalTools/omniPortlet/providers/omniPortlet")) body = pdk(OMNI);
    else if (path.equals("/portalTools/webClipping/providers/webClipping")) body = pdk(CLIPPING);
    else if (path.matches("/portletapp/portlets/wsrp[12]")) {
      int v = path.charAt(path.length() - 1) - '0';
      // Every POST gets the getServiceDescription response, whatever SOAP operation its body
      // names, so register, getMarkup and the other WSRP operations all get that same answer. A
      // real WSRP producer answers each operation with its own response.
      body = "POST".equals(ex.getRequestMethod()) ? serviceDescription(v) : wsdl(v, "http://" + ADDRESS + path);
    }
    byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "text/xml; charset=UTF-8");
    ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static String pdk(String[][] portlets) {
    StringBuilder sb = new StringBuilder("<provider xmlns=\"http://xmlns.oracle.com/portal/provider\">");
    for (String[] p : portlets) {
      sb.append("<portlet id=\"").append(p[0]).append("\" name=\"").append(p[1]).append("\" title=\"").append(p[2])
        .append("\" description=\"").append(p[3]).append("\" modes=\"view edit help\"/>");
    }
    return sb.append("</provider>").toString();
  }

  private static String wsdl(int v, String endpoint) {
    return "<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\""
         + " targetNamespace=\"urn:oasis:names:tc:wsrp:v" + v + ":wsdl\">"
         + "<service name=\"WSRP_v" + v + "_Service\"><port name=\"WSRPServiceDescriptionService\">"
         + "<soap:address location=\"" + endpoint + "\"/></port></service></definitions>";
  }

  private static String serviceDescription(int v) {
    StringBuilder sb = new StringBuilder("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>");
    sb.append("<getServiceDescriptionResponse xmlns=\"urn:oasis:names:tc:wsrp:v").append(v).append(":types\">");
    sb.append("<requiresRegistration>true</requiresRegistration>");
    for (String[] p : WSRP) {
      sb.append("<offeredPortlets><portletHandle>").append(p[0]).append("</portletHandle><displayName>").append(p[1])
        .append("</displayName><title>").append(p[2]).append("</title><description>").append(p[3])
        .append("</description><markupTypes><modes>wsrp:view</modes><modes>wsrp:edit</modes>")
        .append("<windowStates>wsrp:normal</windowStates><windowStates>wsrp:maximized</windowStates></markupTypes></offeredPortlets>");
    }
    sb.append("<userCategoryDescriptions><userCategory>wsrp:full</userCategory></userCategoryDescriptions>");
    sb.append("<userCategoryDescriptions><userCategory>wsrp:minimal</userCategory></userCategoryDescriptions>");
    sb.append("<registrationPropertyDescription><propertyDescription><name>consumerRole</name><type>xsd:string</type>")
      .append("</propertyDescription></registrationPropertyDescription>");
    return sb.append("</getServiceDescriptionResponse></soapenv:Body></soapenv:Envelope>").toString();
  }
}
