// Stand-in for the IDE host: switch for the configuration tasks the IDE runs when a tag namespace is first used.
package oracle.jdevimpl.webapp.xeditor.config;

public class NamespaceConfigurationTaskUtil {
  private static volatile boolean sTasksOn = true;

  public static void turnOffConfigurationTasks() { sTasksOn = false; }
}
