// Stand-in for the host's WebCenter framework: what a service migrator works on.
package oracle.webcenter.dt.migration;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class MigrationContext {
  private final Workspace mWorkspace;
  private final Project mProject;

  public MigrationContext(Workspace workspace, Project project, String serviceId, String migratorName) {
    mWorkspace = workspace;
    mProject = project;
  }

  public Workspace getWorkspace() { return mWorkspace; }

  public Project getProject() { return mProject; }
}
