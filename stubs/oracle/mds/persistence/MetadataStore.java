// Stand-in for the host's MDS library: where metadata documents are kept.
package oracle.mds.persistence;

public abstract class MetadataStore {
}
