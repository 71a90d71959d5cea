// Stand-in for the IDE host: the active workspace and project.
package oracle.ide;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class Ide {
  private static Workspace sWorkspace;
  private static Project sProject;

  public static void setActive(Workspace workspace, Project project) {
    sWorkspace = workspace;
    sProject = project;
  }

  public static Workspace getActiveWorkspace() { return sWorkspace; }

  public static Project getActiveProject() { return sProject; }
}
