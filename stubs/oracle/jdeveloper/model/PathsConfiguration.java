// Stand-in for the IDE host: a project's path settings.
package oracle.jdeveloper.model;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;

public class PathsConfiguration {
  private URLPath mSourcePath;

  public static PathsConfiguration getInstance(Project project) { return new PathsConfiguration(); }

  public void setProjectSourcePath(URLPath path) { mSourcePath = path; }
}
