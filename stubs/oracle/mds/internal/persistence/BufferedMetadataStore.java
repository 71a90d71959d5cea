// Stand-in for the host's MDS library: a store buffering another one.
package oracle.mds.internal.persistence;

import oracle.mds.persistence.MetadataStore;

public class BufferedMetadataStore extends MetadataStore {
  private final MetadataStore mDelegatee;

  public BufferedMetadataStore(MetadataStore delegatee) { mDelegatee = delegatee; }

  public MetadataStore getDelegatee() { return mDelegatee; }
}
