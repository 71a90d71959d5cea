// Stand-in for the host's MDS library: one document of a metadata archive (MAR).
package oracle.mds.dt.packaging;

public class MarEntry {
  private final String mDocumentName;

  public MarEntry(String documentName) { mDocumentName = documentName; }

  public String getDocumentName() { return mDocumentName; }
}
