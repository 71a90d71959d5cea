// Stand-in for the IDE host: an element backed by a file.
package oracle.ide.model;

import java.io.File;
import java.net.URL;

import oracle.ide.net.URLFileSystem;

public class Node implements Element {
  private final URL mURL;

  public Node(URL url) { mURL = url; }

  public URL getURL() { return mURL; }

  public String getShortLabel() { return URLFileSystem.getFileName(mURL); }

  /** The absolute path of the folder holding this node's file. */
  public String getBaseDirectory() { return new File(URLFileSystem.getPlatformPathName(mURL)).getParent(); }
}
