/*
 * Carries what a portlet drag puts on a page: the portlet id, name, title and producer connection
 * id. These come either from a catalog PortletNode or from a PortletDT with its ProviderDT and
 * parameter values. Both public constructors funnel into the private one.
 */
package oracle.adfdtinternal.model.portlet.datatransfer;

import java.util.Collections;
import java.util.Map;

import oracle.adfdtinternal.model.portlet.nodes.PortletNode;
import oracle.adfinternal.model.portlet.manager.PortletDT;
import oracle.adfinternal.model.portlet.manager.ProviderDT;

/**
 * What is carried when a portlet is dragged onto a page.
 */
public class PortletData
{
  private final String mPortletId;
  private final String mPortletName;
  private final String mPortletTitle;
  private final String mConnectionID;
  private final Map<String, String> mParamValues;

  public PortletData(PortletNode node)
  {
    // A node from the catalog carries no parameter values, so the map becomes empty.
    this(node.getId(), node.getName(), node.getTitle(), node.getConnectionId(), null);
  }

  public PortletData(PortletDT portlet, ProviderDT provider, Map<String, String> paramValues)
  {
    this(portlet.getId(), portlet.getName(), portlet.getTitle(), provider.getProducerConnectionId(), paramValues);
  }

  private PortletData(String id, String name, String title, String connectionId, Map<String, String> paramValues)
  {
    mPortletId = id;
    mPortletName = name;
    mPortletTitle = title;
    mConnectionID = connectionId;
    // getParamValues never returns null. A given map is stored by reference rather than copied, so
    // later changes by the caller show through.
    mParamValues = paramValues == null ? Collections.<String, String>emptyMap() : paramValues;
  }

  public String getPortletId() { return mPortletId; }
  public String getPortletName() { return mPortletName; }
  public String getPortletTitle() { return mPortletTitle; }
  public String getConnectionID() { return mConnectionID; }
  public Map<String, String> getParamValues() { return mParamValues; }
}
