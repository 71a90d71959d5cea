// Stand-in for the host's MDS library: a metadata namespace and its store.
package oracle.mds.config;

import oracle.mds.persistence.MetadataStore;

public class NamespaceConfig {
  private final String mNamespace;
  private final MetadataStore mStore;

  public NamespaceConfig(String namespace, MetadataStore store) {
    mNamespace = namespace;
    mStore = store;
  }

  public String getNamespace() { return mNamespace; }

  public MetadataStore getMetadataStore() { return mStore; }
}
