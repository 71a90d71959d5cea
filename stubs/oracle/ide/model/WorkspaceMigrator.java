// Stand-in for the IDE host: the workspace migration framework.
package oracle.ide.model;

public class WorkspaceMigrator {
  public static final String MIGRATOR_NAME = "WorkspaceMigrator";
}
