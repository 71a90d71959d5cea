// Stand-in for the IDE host: a path of URLs.
package oracle.ide.net;

import java.net.URL;

public class URLPath {
  final URL mEntry;

  public URLPath(URL entry) { mEntry = entry; }
}
