// Stand-in for the host's resource catalog library: the connections of a catalog session, each
// with the catalog of resources browsed under it.
package oracle.adf.rc.connection;

import java.util.HashMap;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogContext;

public class ConnectionManager {
  private final CatalogContext mConnections = new CatalogContext();
  private final Map<String, CatalogContext> mCatalogs = new HashMap<String, CatalogContext>();

  public Context getConnectionsContext() { return mConnections; }

  /** The catalog of the named connection, created empty on first use. */
  public synchronized CatalogContext getCatalogContext(String connName) {
    CatalogContext c = mCatalogs.get(connName);
    if (c == null) {
      c = new CatalogContext();
      mCatalogs.put(connName, c);
    }
    return c;
  }

  /** The catalogs of every connection of the given type, by connection name. */
  public Map<String, CatalogContext> getConnectionContexts(ConnectionType type) throws NamingException {
    Map<String, CatalogContext> result = new HashMap<String, CatalogContext>();
    NamingEnumeration<Binding> e = mConnections.listBindings("");
    while (e.hasMore()) {
      Binding b = e.next();
      if (type.getConnectionClass().isInstance(b.getObject())) result.put(b.getName(), getCatalogContext(b.getName()));
    }
    return result;
  }
}
