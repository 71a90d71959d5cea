// Stand-in for the host's MDS library: the persistence configuration.
package oracle.mds.config;

import java.util.List;

public class PConfig {
  private final List<NamespaceConfig> mNamespaces;

  public PConfig(List<NamespaceConfig> namespaces) { mNamespaces = namespaces; }

  public List<NamespaceConfig> getNamespaceConfig() { return mNamespaces; }
}
