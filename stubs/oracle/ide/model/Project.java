// Stand-in for the IDE host: a project file (.jpr).
package oracle.ide.model;

import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

public class Project extends Node {
  private final Set<String> mJspLibraryURIs = new LinkedHashSet<String>();

  public Project(URL url) { super(url); }

  /** URIs of the JSP tag libraries added to this project. */
  public Set<String> getJspLibraryURIs() { return mJspLibraryURIs; }
}
