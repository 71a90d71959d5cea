// Stand-in for the IDE host: the JSP tag libraries the IDE knows, by URI, with their descriptors.
package oracle.jdeveloper.jsp.libraries;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JspLibraryManager {
  private static final JspLibraryManager INSTANCE = new JspLibraryManager();
  private final Map<String, List<URL>> mLibraries = new HashMap<String, List<URL>>();

  static {
    // the IDE ships the ADF Faces library with its own install
    try {
      INSTANCE.registerLibrary("http://xmlns.oracle.com/adf/faces/rich",
                               new URL("jar:file:" + System.getProperty("ide.home", "jdev") + "/lib/adf-faces.jar!/META-INF/adf-faces-rich.tld"));
    } catch (java.net.MalformedURLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public static JspLibraryManager getInstance() { return INSTANCE; }

  public synchronized void registerLibrary(String uri, URL descriptor) {
    List<URL> l = mLibraries.computeIfAbsent(uri, k -> new ArrayList<URL>());
    if (!l.contains(descriptor)) l.add(descriptor);
  }

  /** The descriptors of the libraries with this URI, or null when none is registered. */
  public synchronized List<URL> getLibrariesFromURI(String uri) { return mLibraries.get(uri); }
}
