// Stand-in for the host's WebCenter framework: what a WebCenter configuration step works on.
package oracle.webcenter.dt.config;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class ConfigurationContext {
  private final Workspace mWorkspace;
  private final Project mProject;
  private final String mServiceId;

  public ConfigurationContext(Workspace workspace, Project project, String serviceId) {
    mWorkspace = workspace;
    mProject = project;
    mServiceId = serviceId;
  }

  public ConfigurationContext(Context context, String serviceId) {
    this(context.getWorkspace(), context.getProject(), serviceId);
  }

  public Workspace getWorkspace() { return mWorkspace; }

  public Project getProject() { return mProject; }
}
