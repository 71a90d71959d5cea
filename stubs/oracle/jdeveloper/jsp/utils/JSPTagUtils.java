// Stand-in for the IDE host: resolves a tag library URI in the active project.
package oracle.jdeveloper.jsp.utils;

import java.net.URL;
import java.util.List;

import oracle.ide.Ide;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;

public class JSPTagUtils {
  /** The descriptor of a library that the active project uses, or null. */
  public static URL getTaglibDescriptorURL(String uri) {
    if (Ide.getActiveProject() == null || !Ide.getActiveProject().getJspLibraryURIs().contains(uri)) return null;
    List<URL> libs = JspLibraryManager.getInstance().getLibrariesFromURI(uri);
    return libs == null ? null : libs.get(0);
  }
}
