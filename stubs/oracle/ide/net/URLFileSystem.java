// Stand-in for the IDE host: file operations on URLs, for file: URLs.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class URLFileSystem {
  public static String getPlatformPathName(URL url) {
    String path = url.getPath();
    // "file://" + "/abs/path" gives an empty authority; a bare authority is the first segment.
    if (url.getHost() != null && url.getHost().length() > 0) path = "/" + url.getHost() + path;
    return new File(path.replace("%20", " ")).getAbsolutePath();
  }

  public static boolean exists(URL url) { return new File(getPlatformPathName(url)).exists(); }

  public static String getFileName(URL url) { return new File(getPlatformPathName(url)).getName(); }

  public static URL getParent(URL url) {
    try {
      return new File(getPlatformPathName(url)).getParentFile().toURI().toURL();
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
