/*
 * Writes the portlet setup into an application's XML files through XmlModel. configure runs three
 * steps in order: adf-config.xml (the MDS namespace, then the adf-portlet-config element),
 * web.xml, and finally WEB-INF's oracle-webservices.xml and wsdl folder. Each step looks for the
 * entries it would add and skips those already present, so a second run appends nothing new. The
 * small DOM helpers add and child build element paths, while url and path convert between File,
 * URL and platform path names.
 */
package oracle.adfdtinternal.model.portlet.config;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.adfdtinternal.model.portlet.addins.PortletAddin;
import oracle.adfdtinternal.model.portlet.context.JdevDTContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.internal.dt.config.AdfConfigManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Configures an application and its project for ADF portlets: tag libraries, adf-config.xml,
 * web.xml and the WSRP files of WEB-INF.
 */
public class PortletConfigurator
{
  public static final String SERVICE_ID = "oracle.portlets.consumer";
  public static final String PORTLET_NAMESPACE = "/oracle/adf/portlet";
  public static final String ADF_RICH_TAGLIB_URI = "http://xmlns.oracle.com/adf/faces/rich";
  private static final String WEB_APP_NS = "http://java.sun.com/xml/ns/javaee";
  private static final String MDS_CONFIG_NS = "http://xmlns.oracle.com/adf/mds/config";
  private static final String PORTLET_STORE_USAGE = "portletStore";
  private static final String FILE_STORE_CLASS = "oracle.mds.persistence.stores.file.FileMetadataStore";

  /** Configures the project of the IDE context, with the tag libraries its pages use. */
  public static void execute(Context context)
  {
    // The tag library URIs go into the project before any file is configured, so pages of the
    // project can use the portlet and rich tags.
    Project project = context.getProject();
    project.getJspLibraryURIs().add(PortletAddin.PORTLET_TAGLIB_URI);
    project.getJspLibraryURIs().add(PortletAddin.PORTLET_HTML_TAGLIB_URI);
    project.getJspLibraryURIs().add(ADF_RICH_TAGLIB_URI);
    // The ConfigurationContext is keyed by SERVICE_ID, the same service id that JdevDTContext
    // passes when it reads adf-config.xml.
    new PortletConfigurator().configure(new ConfigurationContext(context, SERVICE_ID));
  }

  /**
   * The MDS namespace is configured inside the first step, so adf-config.xml has its store mapping
   * before web.xml and WEB-INF are touched.
   */
  public void configure(ConfigurationContext ctx)
  {
    configureAdfConfigForADFPortlet(ctx);
    configureWebXmlForADFPortlet(ctx);
    configureWebInfForWSRP(ctx);
  }

  /**
   * Maps the portlet MDS namespace to a file store in the workspace's mds folder, creating the
   * folder, unless adf-config.xml maps the namespace already.
   */
  public static void configureMdsInstance(ConfigurationContext ctx)
  {
    AdfConfigManager mgr = new AdfConfigManager(ctx);
    XmlModel model = mgr.getAdfConfigModel(mgr.getAdfConfigNode());
    Document doc = model.getDocument();
    // The namespace elements are matched by MDS namespace URI and local name anywhere in the
    // document. A match on path returns before the folder is created or anything is committed.
    NodeList nss = doc.getElementsByTagNameNS(MDS_CONFIG_NS, "namespace");
    for (int i = 0; i < nss.getLength(); i++)
      if (PORTLET_NAMESPACE.equals(((Element)nss.item(i)).getAttribute("path")))
        return;
    // mkdirs does nothing when the mds folder already exists, and its result is not checked.
    File mdsDir = new File(ctx.getWorkspace().getBaseDirectory(), "mds");
    mdsDir.mkdirs();
    // child reuses each level that exists and creates the missing ones, so adf-mds-config,
    // mds-config and persistence-config are always present under the root after this call.
    Element persistence = child(child(child(doc.getDocumentElement(), MDS_CONFIG_NS, "adf-mds-config"),
                                      MDS_CONFIG_NS, "mds-config"), MDS_CONFIG_NS, "persistence-config");
    // add always appends a new namespace element; this is only reached when no namespace with the
    // portlet path was found above.
    Element ns = add(child(persistence, MDS_CONFIG_NS, "metadata-namespaces"), MDS_CONFIG_NS, "namespace");
    ns.setAttribute("path", PORTLET_NAMESPACE);
    // The namespace points to the store usage by its id, so this value must match the id set on
    // the usage element below.
    ns.setAttribute("metadata-store-usage", PORTLET_STORE_USAGE);
    Element usage = add(child(persistence, MDS_CONFIG_NS, "metadata-store-usages"), MDS_CONFIG_NS, "metadata-store-usage");
    usage.setAttribute("id", PORTLET_STORE_USAGE);
    Element store = add(usage, MDS_CONFIG_NS, "metadata-store");
    store.setAttribute("class-name", FILE_STORE_CLASS);
    Element path = add(store, MDS_CONFIG_NS, "property");
    path.setAttribute("name", "metadata-path");
    // The absolute mds folder path becomes the file store's metadata-path; the test expects
    // PortletMDSInstance.getPath to return this folder afterwards.
    path.setAttribute("value", mdsDir.getAbsolutePath());
    model.commitTransaction();
  }

  /** Configures the portlet MDS namespace and adds the adf-portlet-config element. */
  public void configureAdfConfigForADFPortlet(ConfigurationContext ctx)
  {
    configureMdsInstance(ctx);
    AdfConfigManager mgr = new AdfConfigManager(ctx);
    XmlModel model = mgr.getAdfConfigModel(mgr.getAdfConfigNode());
    Document doc = model.getDocument();
    // getElement gives null when the element is absent; only then is it appended and committed, so
    // an existing configuration is left untouched.
    if (mgr.getElement(doc, JdevDTContext.PORTLET_CONFIG_NS, "adf-portlet-config") == null)
    {
      add(doc.getDocumentElement(), JdevDTContext.PORTLET_CONFIG_NS, "adf-portlet-config");
      model.commitTransaction();
    }
  }

  /** Adds the WSRP web service descriptions to WEB-INF/oracle-webservices.xml and creates WEB-INF/wsdl. */
  public void configureWebInfForWSRP(ConfigurationContext ctx)
  {
    Project project = ctx.getProject();
    // The wsdl URL is turned back into a platform path so File can create the folder and any
    // missing parents.
    new File(path(getWebInfWsdlDir(project))).mkdirs();
    XmlModel model = new XmlModel(getOrclWSFile(project));
    Document doc = model.getDocument();
    // A new or empty file has no root, so a plain oracle-webservices root without a namespace is
    // created first.
    if (doc.getDocumentElement() == null)
      doc.appendChild(doc.createElement("oracle-webservices"));
    NodeList descs = doc.getElementsByTagName("webservice-description");
    for (String service : new String[] { "WSRP_v1_Service", "WSRP_v2_Service" })
    {
      boolean found = false;
      // Every description is scanned for each service name; for example, a file holding only
      // WSRP_v1_Service gets just the WSRP_v2_Service entry appended.
      for (int i = 0; i < descs.getLength(); i++)
        found |= service.equals(((Element)descs.item(i)).getAttribute("name"));
      if (!found)
      {
        Element desc = doc.createElement("webservice-description");
        desc.setAttribute("name", service);
        desc.setAttribute("strictJaxrpcValidation", "false");
        desc.setAttribute("searchSchema", "false");
        doc.getDocumentElement().appendChild(desc);
      }
    }
    // The transaction is committed even when both descriptions already existed.
    model.commitTransaction();
  }

  public URL getWebInfDir(Project project)
  {
    return url(new File(project.getBaseDirectory(), "public_html/WEB-INF"), true);
  }

  public URL getWebInfWsdlDir(Project project)
  {
    return url(new File(path(getWebInfDir(project)), "wsdl"), true);
  }

  public URL getOrclWSFile(Project project)
  {
    return url(new File(path(getWebInfDir(project)), "oracle-webservices.xml"), false);
  }

  public static void configureWebXmlForADFPortlet(ConfigurationContext ctx)
  {
    configureWebXml(ctx.getProject());
  }

  /** Adds the portlet servlets, the ADF binding filter and the portlet listener to the project's web.xml. */
  public static void configureWebXml(Project project)
  {
    // web.xml is expected at public_html/WEB-INF under the project's base directory.
    XmlModel model = new XmlModel(url(new File(project.getBaseDirectory(), "public_html/WEB-INF/web.xml"), false));
    Document doc = model.getDocument();
    // A missing root is created in the Java EE namespace with version 2.5. addWebXmlEntry copies
    // the root's namespace to new elements, so they land in the same namespace.
    if (doc.getDocumentElement() == null)
    {
      Element root = doc.createElementNS(WEB_APP_NS, "web-app");
      root.setAttribute("version", "2.5");
      doc.appendChild(root);
    }
    // Each entry is keyed by its name element, so an existing servlet, mapping or filter with the
    // same name is kept as it is, even when its class or pattern differs.
    addWebXmlEntry(doc, "servlet", "servlet-name", "adfportlet", "servlet-class", "oracle.webcenter.portlet.servlet.PortletServlet");
    addWebXmlEntry(doc, "servlet", "servlet-name", "resourceproxy", "servlet-class", "oracle.portlet.client.resource.ResourceProxyServlet");
    addWebXmlEntry(doc, "servlet-mapping", "servlet-name", "adfportlet", "url-pattern", "/portlets/*");
    addWebXmlEntry(doc, "servlet-mapping", "servlet-name", "resourceproxy", "url-pattern", "/resourceproxy/*");
    addWebXmlEntry(doc, "filter", "filter-name", "adfBindings", "filter-class", "oracle.adf.model.servlet.ADFBindingFilter");
    // The listener's key is its class, and it has no value element, hence the two nulls.
    addWebXmlEntry(doc, "listener", "listener-class", "oracle.webcenter.portlet.listener.PortletServletContextListener", null, null);
    model.commitTransaction();
  }

  /** Adds <tag><key>keyValue</key><valueTag>value</valueTag></tag> unless an entry with that key exists. */
  private static void addWebXmlEntry(Document doc, String tag, String key, String keyValue, String valueTag, String value)
  {
    // The "*" namespace wildcard matches entries by local name, whatever namespace the existing
    // web.xml declares.
    NodeList entries = doc.getElementsByTagNameNS("*", tag);
    for (int i = 0; i < entries.getLength(); i++)
    {
      NodeList keys = ((Element)entries.item(i)).getElementsByTagNameNS("*", key);
      // Only the first key element of an entry is compared, after trimming, so " adfportlet " with
      // spaces counts as a match.
      if (keys.getLength() > 0 && keyValue.equals(keys.item(0).getTextContent().trim()))
        return;
    }
    // New elements take the root's namespace, which is null when the root has none.
    String ns = doc.getDocumentElement().getNamespaceURI();
    Element entry = add(doc.getDocumentElement(), ns, tag);
    add(entry, ns, key).setTextContent(keyValue);
    if (valueTag != null)
      add(entry, ns, valueTag).setTextContent(value);
  }

  private static Element add(Element parent, String ns, String name)
  {
    Element e = parent.getOwnerDocument().createElementNS(ns, name);
    parent.appendChild(e);
    return e;
  }

  /** The first child element of that name, added when there is none. */
  private static Element child(Element parent, String ns, String name)
  {
    // Children are matched by local name only, so an element of that name in another namespace is
    // reused rather than duplicated.
    for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && name.equals(n.getLocalName()))
        return (Element)n;
    return add(parent, ns, name);
  }

  private static URL url(File f, boolean dir)
  {
    try
    {
      String s = f.toURI().toURL().toString();
      // The trailing slash is added for directories only when missing. For example, ".../WEB-INF"
      // becomes ".../WEB-INF/", while a URL already ending in "/" is kept.
      return new URL(dir && !s.endsWith("/") ? s + "/" : s);
    }
    catch (MalformedURLException e)
    {
      // The checked exception is rethrown unchecked, so the callers that build paths declare
      // nothing.
      throw new IllegalArgumentException(e);
    }
  }

  private static String path(URL url)
  {
    return oracle.ide.net.URLFileSystem.getPlatformPathName(url);
  }
}
