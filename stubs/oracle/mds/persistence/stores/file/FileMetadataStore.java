// Stand-in for the host's MDS library: a metadata store in a folder.
package oracle.mds.persistence.stores.file;

import java.io.File;

import oracle.mds.persistence.MetadataStore;

public class FileMetadataStore extends MetadataStore {
  private final File mPath;

  public FileMetadataStore(File path) { mPath = path; }

  public File[] getMetadataPath() { return new File[] { mPath }; }
}
