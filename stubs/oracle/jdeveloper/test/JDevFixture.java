// Stand-in for the IDE host's test fixture: a workspace and project in one fresh temp directory.
package oracle.jdeveloper.test;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.model.JspSourceNode;

public class JDevFixture {
  private Path mBaseDir;
  private URL mDataDirectory;
  private boolean mVerbose;

  public static JDevFixture getJDevFixture() { return new JDevFixture(); }

  private Path base() {
    try {
      if (mBaseDir == null) mBaseDir = Files.createTempDirectory("portletdt");
      return mBaseDir;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private Path write(String relPath, String content) {
    try {
      Path p = base().resolve(relPath);
      Files.createDirectories(p.getParent());
      Files.write(p, content.getBytes(StandardCharsets.UTF_8));
      if (mVerbose) System.out.println("Created " + p);
      return p;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static URL url(Path p) {
    try {
      return p.toUri().toURL();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public Workspace createWorkspace() { return createWorkspace("Application.jws"); }

  public Workspace createWorkspace(String relPath) {
    Path p = base().resolve(relPath);
    if (!Files.exists(p)) write(relPath, "<workspace/>\n");
    return new Workspace(url(p));
  }

  public Project createJDevProject() { return createJDevProject("Project.jpr"); }

  public Project createJDevProject(String relPath) {
    Path p = base().resolve(relPath);
    if (!Files.exists(p)) write(relPath, "<project/>\n");
    return new Project(url(p));
  }

  public void addProjectToWorkspace(Project project, Workspace workspace) { workspace.getProjects().add(project); }

  public void setActive(Workspace workspace, Project project) { Ide.setActive(workspace, project); }

  public void setDataDirectory(URL dataDirectory) { mDataDirectory = dataDirectory; }

  public URL getDataDirectory() { return mDataDirectory; }

  public void setVerbose(boolean verbose) { mVerbose = verbose; }

  public Context createContext() {
    return new Context(null, Ide.getActiveWorkspace(), Ide.getActiveProject(), Ide.getActiveProject());
  }

  /** Copies a file of the data directory to a path relative to the application. */
  public void createFileRelative(String targetPath, String dataPath) {
    try (InputStream in = new URL(mDataDirectory, dataPath).openStream()) {
      Path p = base().resolve(targetPath);
      Files.createDirectories(p.getParent());
      Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
      if (mVerbose) System.out.println("Created " + p);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Unpacks a zip of the data directory into a folder relative to the application. */
  public void createFilesRelative(String targetDir, String zipPath) {
    try (ZipInputStream in = new ZipInputStream(new URL(mDataDirectory, zipPath).openStream())) {
      Path dir = base().resolve(targetDir).normalize();
      for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
        Path p = dir.resolve(e.getName()).normalize();
        if (!p.startsWith(dir)) throw new IOException("Bad zip entry " + e.getName());
        if (e.isDirectory()) {
          Files.createDirectories(p);
        } else {
          Files.createDirectories(p.getParent());
          Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public Node createSourceFile(String name, Project project, String content) {
    Path p = write(project.getBaseDirectory() + File.separator + "public_html" + File.separator + name, content);
    return new JspSourceNode(url(p));
  }

  /** Files are written at once, so nothing is pending. */
  public void saveAll() { }
}
