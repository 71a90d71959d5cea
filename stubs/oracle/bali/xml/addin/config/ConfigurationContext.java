// Stand-in for the host's XML editing library: what a project configuration task works on.
package oracle.bali.xml.addin.config;

import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class ConfigurationContext {
  private final Workspace mWorkspace;
  private final Project mProject;

  private ConfigurationContext(Workspace workspace, Project project) {
    mWorkspace = workspace;
    mProject = project;
  }

  public static ConfigurationContext getConfigurationContext(Workspace workspace, Project project, Map<String, Object> properties) {
    return new ConfigurationContext(workspace, project);
  }

  public Workspace getWorkspace() { return mWorkspace; }

  public Project getProject() { return mProject; }
}
