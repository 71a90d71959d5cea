// Stand-in for the IDE host: builds URLs.
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory {
  public static URL newDirURL(URL parent, String name) {
    try {
      return new URL(parent, name + "/");
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
