// Stand-in for the IDE host: an application workspace file (.jws).
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Workspace extends Node {
  private final List<Project> mProjects = new ArrayList<Project>();

  public Workspace(URL url) { super(url); }

  public List<Project> getProjects() { return mProjects; }
}
