/*
 * Keeps one manager per caller-chosen id, each holding the providers registered in its context,
 * and each provider is tied to a producer connection read through a ProducerConnectionManager.
 * Registering or refreshing a provider reads its portlets from the producer over HTTP, either as a
 * web portlet list or as a WSRP service description. It then stores them on the ProviderDT,
 * replaces the catalog bindings of the provider's connection with them, and writes provider.xml
 * under the context's document path. Deleting empties that catalog and removes the file. Register,
 * delete and rename notify listeners synchronously on the calling thread.
 */
package oracle.adfinternal.model.portlet.manager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adf.rc.resource.Resource;
import oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeEvent;
import oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeListener;
import oracle.adfinternal.model.portlet.manager.resource.ModelRes;
import oracle.adfinternal.model.portlet.manager.utils.PortletUtils;
import oracle.portlet.client.container.PortletConnectionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The portlet providers registered in one context (an application, or the resource palette), with
 * the portlets their producers offer.
 */
public class PortletProviderManager
{
  /** Resource type of the portlets published in the catalog of a provider's connection. */
  public static final String PORTLET_RESOURCE_TYPE = "portlet";
  /** Attribute of a portlet resource holding its PortletDT. */
  public static final String PORTLET_ATTRIBUTE = "portlet";
  /** The document of a provider, in its folder under the context's document path. */
  public static final String PROVIDER_DOCUMENT = "provider.xml";

  /**
   * Static registry keyed by the id callers pass in. It is used only inside the synchronized
   * static getInstance methods, and no shown code removes entries.
   */
  private static final Map<String, PortletProviderManager> INSTANCES = new HashMap<String, PortletProviderManager>();

  private final PortletProviderManagerContext mContext;
  private final ProducerConnectionManager mConnManager;
  /**
   * Insertion-ordered map from provider id to provider. synchronizedMap guards single calls, but
   * iteration needs a lock on the map, which is why providers() and getPortletProducerIds() copy
   * under it.
   */
  private final Map<String, ProviderDT> mProviders = Collections.synchronizedMap(new LinkedHashMap<String, ProviderDT>());
  /**
   * Copy-on-write, so fire can iterate while a listener adds or removes listeners without
   * ConcurrentModificationException.
   */
  private final List<PortletProviderChangeListener> mListeners = new CopyOnWriteArrayList<PortletProviderChangeListener>();

  private PortletProviderManager(PortletProviderManagerContext context)
  {
    mContext = context;
    mConnManager = new ProducerConnectionManager(context);
  }

  /** The manager created under this id, or null. */
  public static synchronized PortletProviderManager getInstance(String id)
  {
    return INSTANCES.get(id);
  }

  /** The manager created under this id, creating it for context when there is none. */
  public static synchronized PortletProviderManager getInstance(String id, PortletProviderManagerContext context)
  {
    // The lookup and the insert happen under the class lock, so two threads asking for the same
    // new id get the same manager. For an id that already exists, the context argument is ignored.
    PortletProviderManager m = INSTANCES.get(id);
    if (m == null)
    {
      m = new PortletProviderManager(context);
      INSTANCES.put(id, m);
    }
    return m;
  }

  public PortletProviderManagerContext getContext()
  {
    return mContext;
  }

  public ProducerConnectionManager getProducerConnectionManager()
  {
    return mConnManager;
  }

  public Iterator<ProviderDT> getPortletProviders()
  {
    return providers().iterator();
  }

  private List<ProviderDT> providers()
  {
    synchronized (mProviders)
    {
      // The copy is taken under the map's lock, so callers can iterate it while providers are
      // registered or deleted.
      return new ArrayList<ProviderDT>(mProviders.values());
    }
  }

  public List<String> getPortletProducerIds()
  {
    synchronized (mProviders)
    {
      return new ArrayList<String>(mProviders.keySet());
    }
  }

  public ProviderDT getPortletProvider(String providerId)
  {
    return mProviders.get(providerId);
  }

  public boolean producerExists(String providerId)
  {
    return mProviders.containsKey(providerId);
  }

  /**
   * Unlike getPortletProvider, which returns null for an unknown id, this throws a
   * PortletConnectionException with the PROVIDER_NOT_FOUND message.
   */
  private ProviderDT provider(String providerId) throws PortletConnectionException
  {
    ProviderDT p = mProviders.get(providerId);
    if (p == null)
      throw new PortletConnectionException(ModelRes.format(ModelRes.PROVIDER_NOT_FOUND, providerId), null);
    return p;
  }

  /**
   * Registers a provider for the producer of the connection connId, reading its portlets. The new
   * provider's id is set on regInfo.
   */
  public ProviderDT registerPortletProvider(ProviderRegistrationInfoDT regInfo, String connId)
    throws PortletConnectionException
  {
    // Clashing ids get counter suffixes starting at 2. Example: if the name maps to Sales and both
    // Sales and Sales2 exist, the new id is Sales3.
    String base = PortletUtils.toValidIDStr(regInfo.getProviderName());
    String id = base;
    for (int i = 2; mProviders.containsKey(id); i++)
      id = base + i;
    ProviderDT provider = new ProviderDT(this, id, regInfo.getProviderName(), regInfo.getProviderType(), connId);
    // Portlets are loaded before the provider enters the map. If the producer cannot be read, no
    // provider is added, no id is set on regInfo and no event fires.
    loadPortlets(provider);
    mProviders.put(id, provider);
    regInfo.setProviderId(id);
    regInfo.setRegistered(true);
    fire(id, PortletProviderChangeEvent.REGISTERED);
    return provider;
  }

  public void refreshPortletProvider(String providerId) throws PortletConnectionException
  {
    loadPortlets(provider(providerId));
  }

  public Iterator<PortletDT> getPortlets(String providerId) throws PortletConnectionException
  {
    // The caller iterates a copy of the provider's list as it stood at this moment.
    return new ArrayList<PortletDT>(provider(providerId).getPortlets()).iterator();
  }

  public Iterator<PortletDT> getOfferedPortlets(String providerId) throws PortletConnectionException
  {
    return provider(providerId).getOfferedPortlets();
  }

  /** The portlet of any provider with that id, or null. */
  public PortletDT getPortlet(String portletId)
  {
    // Linear scan over every portlet of every provider. It returns the first match in provider
    // registration order.
    for (ProviderDT p : providers())
      for (PortletDT portlet : p.getPortlets())
        if (portlet.getId().equals(portletId))
          return portlet;
    return null;
  }

  public void deletePortletProvider(String providerId) throws PortletConnectionException, NamingException
  {
    ProviderDT p = provider(providerId);
    // Unbinds all catalog entries of the provider's connection first. A NamingException here
    // leaves the provider registered and its files in place.
    publish(p, Collections.<PortletDT>emptyList());
    File dir = providerDir(providerId);
    if (dir != null)
    {
      // The document is deleted before its folder because File.delete removes only empty folders.
      // The results of both deletes are ignored, so any other file in the folder keeps the folder
      // in place.
      new File(dir, PROVIDER_DOCUMENT).delete();
      dir.delete();
    }
    // The provider leaves the map only after the catalog and the files have been handled.
    // Listeners then receive DELETED.
    mProviders.remove(providerId);
    fire(providerId, PortletProviderChangeEvent.DELETED);
  }

  public void setProviderName(String providerId, String name) throws PortletConnectionException
  {
    ProviderDT p = provider(providerId);
    p.setName(name);
    // The name is changed in memory before the document is written. If writing fails, the new name
    // stays in memory but no UPDATED event fires.
    store(p);
    fire(providerId, PortletProviderChangeEvent.UPDATED);
  }

  public void updatePortletProvider(ProviderRegistrationInfoDT regInfo) throws PortletConnectionException
  {
    setProviderName(regInfo.getProviderId(), regInfo.getProviderName());
  }

  /** The user categories a WSRP producer declares. */
  public Iterator<String> getWSRPUserCategories(String providerId) throws PortletConnectionException
  {
    return new ArrayList<String>(provider(providerId).getUserCategories()).iterator();
  }

  public boolean addProviderListener(PortletProviderChangeListener listener)
  {
    // A listener already present by equals is refused and false is returned. Otherwise the result
    // is that of add.
    return !mListeners.contains(listener) && mListeners.add(listener);
  }

  public boolean removeProviderListener(PortletProviderChangeListener listener)
  {
    return mListeners.remove(listener);
  }

  public boolean isListenerTypeRegistered(String className)
  {
    // Compares the exact runtime class name, so a subclass instance does not count for its
    // parent's name.
    for (PortletProviderChangeListener l : mListeners)
      if (l.getClass().getName().equals(className))
        return true;
    return false;
  }

  private void fire(String providerId, int changeType)
  {
    PortletProviderChangeEvent event = new PortletProviderChangeEvent(this, providerId, changeType);
    // Listeners run in registration order on the caller's thread. An exception from one skips the
    // rest and reaches the caller after the change has already been made.
    for (PortletProviderChangeListener l : mListeners)
      l.provChanged(event);
  }

  /** Reads the provider's portlets from its producer and publishes them in the connection's catalog. */
  private void loadPortlets(ProviderDT provider) throws PortletConnectionException
  {
    // The provider's type chooses which kind of connection is read. A missing connection and one
    // of the other kind both come back null and are reported as CONNECTION_NOT_FOUND.
    ProviderConnectionInfoDT conn = mConnManager.getProducerConnection(provider.getProducerConnectionId(), provider.getType());
    if (conn == null)
      throw new PortletConnectionException(ModelRes.format(ModelRes.CONNECTION_NOT_FOUND, provider.getProducerConnectionId()), null);
    List<PortletDT> portlets = new ArrayList<PortletDT>();
    List<String> userCategories = new ArrayList<String>();
    // Web producers: each portlet element's attributes give the handle, name, title and
    // description. The modes attribute is split on whitespace, so "view edit" gives [view, edit],
    // while a missing modes attribute gives a single empty string. Window states are always empty
    // here.
    if (provider.getType() == ProducerConnectionManager.WEB)
    {
      for (Element e : ProducerConnectionManager.readWebPortlets(conn.toURL(), conn.getTimeout()))
        portlets.add(new PortletDT(provider, e.getAttribute("id"), e.getAttribute("name"), e.getAttribute("title"),
                                   e.getAttribute("description"), Arrays.asList(e.getAttribute("modes").split("\\s+")),
                                   Collections.<String>emptyList()));
    }
    else
    {
      // WSRP producers: each offeredPortlets child of the service description becomes one portlet,
      // with modes and window states gathered across all of its markupTypes. A missing handle,
      // name, title or description child gives null.
      Element sd = ProducerConnectionManager.readServiceDescription(conn.toURL(), conn.getTimeout());
      for (Element op : ProducerConnectionManager.elements(sd, "offeredPortlets"))
      {
        List<String> modes = new ArrayList<String>();
        List<String> states = new ArrayList<String>();
        for (Element mt : ProducerConnectionManager.elements(op, "markupTypes"))
        {
          for (Element m : ProducerConnectionManager.elements(mt, "modes"))
            modes.add(m.getTextContent());
          for (Element s : ProducerConnectionManager.elements(mt, "windowStates"))
            states.add(s.getTextContent());
        }
        portlets.add(new PortletDT(provider, ProducerConnectionManager.text(op, "portletHandle"),
                                   ProducerConnectionManager.text(op, "displayName"), ProducerConnectionManager.text(op, "title"),
                                   ProducerConnectionManager.text(op, "description"), modes, states));
      }
      // User categories are read only for WSRP producers. Web providers get an empty list.
      for (Element ucd : ProducerConnectionManager.elements(sd, "userCategoryDescriptions"))
        userCategories.add(ProducerConnectionManager.text(ucd, "userCategory"));
    }
    // The provider is updated before publishing and storing, so a failure in either step leaves
    // the new portlets in memory all the same.
    provider.setPortlets(portlets, userCategories);
    try
    {
      publish(provider, portlets);
    }
    catch (NamingException e)
    {
      // The NamingException is wrapped so that callers see only PortletConnectionException.
      throw new PortletConnectionException(e.getMessage(), e);
    }
    store(provider);
  }

  /** The provider's folder under the context's document path, or null when the context has none. */
  private File providerDir(String providerId)
  {
    // With no document path the context keeps providers only in memory and in the catalog. store
    // then writes nothing, and delete removes no files.
    String path = mContext.getDocumentPath();
    return path == null ? null : new File(path, providerId);
  }

  /** Writes the provider's document: its name, type and connection, and its portlets. */
  private void store(ProviderDT provider) throws PortletConnectionException
  {
    File dir = providerDir(provider.getId());
    if (dir == null)
      return;
    try
    {
      // Builds a fresh DOM on every call, so the file is rewritten whole rather than merged with
      // what was there.
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element root = (Element)doc.appendChild(doc.createElement("provider"));
      setAttributes(root, "id", provider.getId(), "name", provider.getName(), "type",
                    String.valueOf(provider.getType()), "connectionId", provider.getProducerConnectionId());
      for (PortletDT p : provider.getPortlets())
        setAttributes((Element)root.appendChild(doc.createElement("portlet")), "id", p.getId(), "name", p.getName(),
                      "title", p.getTitle());
      // Creates the provider folder on the first write. An existing folder is left as it is.
      dir.mkdirs();
      TransformerFactory.newInstance().newTransformer()
        .transform(new DOMSource(doc), new StreamResult(new File(dir, PROVIDER_DOCUMENT)));
    }
    catch (ParserConfigurationException | TransformerException e)
    {
      throw new PortletConnectionException(e.getMessage(), e);
    }
  }

  /** Sets each attribute, from pairs of name and value, whose value is not null. */
  private static void setAttributes(Element e, String... namesAndValues)
  {
    // Walks the arguments two at a time as name and value, so their count must be even. A null
    // value, for example a provider with no name, leaves that attribute out.
    for (int i = 0; i < namesAndValues.length; i += 2)
      if (namesAndValues[i + 1] != null)
        e.setAttribute(namesAndValues[i], namesAndValues[i + 1]);
  }

  /** Makes the portlets the only resources in the catalog of the provider's connection. */
  private void publish(ProviderDT provider, List<PortletDT> portlets) throws NamingException
  {
    Context catalog = mContext.getCatalogContext(provider.getProducerConnectionId());
    // Every existing binding in the connection's catalog context is unbound before the new set is
    // bound, so portlets the producer no longer lists disappear.
    NamingEnumeration<Binding> old = catalog.listBindings("");
    while (old.hasMore())
      catalog.unbind(old.next().getName());
    for (PortletDT p : portlets)
    {
      Map<String, Object> attrs = new HashMap<String, Object>();
      attrs.put(PORTLET_ATTRIBUTE, p);
      // rebind replaces any entry with the same id. Each Resource carries its PortletDT under
      // PORTLET_ATTRIBUTE.
      catalog.rebind(p.getId(), new Resource(PORTLET_RESOURCE_TYPE, attrs));
    }
  }
}
