package oracle.adfinternal.model.portlet.manager;

import javax.naming.Context;

/**
 * Where a PortletProviderManager keeps its producer connections and publishes the portlets of its
 * providers.
 */
public interface PortletProviderManagerContext
{
  /** The naming context the producer connections are bound in. */
  Context getConnectionsContext();

  /** The catalog context the portlets of the named connection are published in. */
  Context getCatalogContext(String connId);

  /** The folder the documents of the providers are written under, or null when they are written nowhere. */
  String getDocumentPath();
}
