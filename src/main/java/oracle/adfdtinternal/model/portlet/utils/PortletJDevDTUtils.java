package oracle.adfdtinternal.model.portlet.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.adfdtinternal.model.portlet.context.JdevDTContext;
import oracle.adfinternal.model.portlet.manager.PortletProviderManager;
import oracle.adfinternal.model.portlet.manager.ProviderDT;
import oracle.adfinternal.model.portlet.manager.utils.PortletUtils;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

import org.w3c.dom.NodeList;

/**
 * Design-time helpers of the portlet extension.
 */
public class PortletJDevDTUtils
{
  private static final ADFLogger LOGGER = ADFLogger.createADFLogger("oracle.adfdtinternal.model.portlet");
  /** Separates the portlet id from its name in a portlet key. */
  private static final String KEY_SEPARATOR = "||";

  public static ADFLogger getADFLogger()
  {
    return LOGGER;
  }

  private static PortletProviderManager getManager(JdevDTContext ctx)
  {
    return ctx == null ? null : PortletProviderManager.getInstance(ctx.getId(), ctx);
  }

  public static PortletProviderManager getApplicationPortletProviderManager(Context ideContext)
  {
    return getManager(JdevDTContext.getOrCreateApplicationContext(ideContext));
  }

  public static PortletProviderManager getResourcePalettePortletProviderManager()
  {
    return getManager(JdevDTContext.getOrCreateResourcePaletteContext(RescatContext.getInstance()));
  }

  /** The resource palette's manager when a resource catalog view is active, else the application's. */
  public static PortletProviderManager getPortletProviderManager(Context ideContext)
  {
    return getManager(JdevDTContext.getOrCreateJdevDTContext(ideContext));
  }

  /** The portlet id and its title, or its name when the title is empty, in one string. */
  public static String generatePortletKey(String portletId, String title, String name)
  {
    return portletId + KEY_SEPARATOR + (title == null || title.length() == 0 ? name : title);
  }

  /** The id part of a portlet key; a string that is no key is an id as a whole. */
  public static String extractPortletIdFromKey(String key)
  {
    int i = key.indexOf(KEY_SEPARATOR);
    return i < 0 ? key : key.substring(0, i);
  }

  /** The name part of a portlet key, or null for a string that is no key. */
  public static String extractPortletNameFromKey(String key)
  {
    int i = key.indexOf(KEY_SEPARATOR);
    return i < 0 ? null : key.substring(i + KEY_SEPARATOR.length());
  }

  /** Deletes the folder if it exists and creates it empty. */
  public static boolean createOrRecreateDir(String path)
  {
    File dir = new File(path);
    if (dir.exists())
      deleteDir(dir);
    return dir.mkdirs();
  }

  /** Deletes the folder with all it holds; false when it does not exist or cannot be deleted. */
  public static boolean deleteDir(File dir)
  {
    if (!dir.exists())
      return false;
    File[] children = dir.listFiles();
    if (children != null)
      for (File child : children)
        if (child.isDirectory())
          deleteDir(child);
        else
          child.delete();
    return dir.delete();
  }

  /** The security role names of the active project's web.xml; null for the resource palette. */
  public static Iterator<String> getWebAppSecurityRoles(JdevDTContext ctx)
  {
    if (ctx.isResourcePaletteContext())
      return null;
    List<String> roles = new ArrayList<String>();
    WebAppNode webXml = WebAppNode.findInElement(Ide.getActiveProject());
    if (webXml != null)
    {
      XmlModel model = new XmlModel(webXml.getURL());
      NodeList l = model.getDocument().getElementsByTagNameNS("*", "role-name");
      for (int i = 0; i < l.getLength(); i++)
        if ("security-role".equals(l.item(i).getParentNode().getLocalName()))
          roles.add(l.item(i).getTextContent().trim());
    }
    return roles.iterator();
  }

  public static String convertEmptyString(String str)
  {
    return str == null || str.length() == 0 ? null : str;
  }

  /** Whether the value changed, with null and "" taken as the same. */
  public static boolean requiresUpdate(Object oldValue, Object newValue)
  {
    String o = convertEmptyString(oldValue == null ? null : oldValue.toString());
    String n = convertEmptyString(newValue == null ? null : newValue.toString());
    return o == null ? n != null : !o.equals(n);
  }

  /**
   * A provider name no provider of the manager has: the prefix (by default one for the provider
   * type, 1 web, 2 WSRP) followed by the lowest free number. With checkConnections the name is also
   * kept clear of the connections bound in the manager's context.
   */
  public static String generateUniqueProviderName(PortletProviderManager manager, int type, String prefix,
                                                  boolean checkConnections)
  {
    String base = prefix != null ? prefix : (type == 1 ? "WebPortletProducer" : "WsrpPortletProducer");
    for (int i = 1; ; i++)
    {
      String name = base + i;
      if (!nameTaken(manager, name, checkConnections))
        return name;
    }
  }

  private static boolean nameTaken(PortletProviderManager manager, String name, boolean checkConnections)
  {
    for (Iterator<ProviderDT> it = manager.getPortletProviders(); it.hasNext(); )
      if (name.equals(it.next().getName()))
        return true;
    if (checkConnections)
    {
      try
      {
        manager.getContext().getConnectionsContext().lookup(PortletUtils.toValidIDStr(name));
        return true;
      }
      catch (javax.naming.NamingException e)
      {
        return false;
      }
    }
    return false;
  }
}
