// Stand-in for the IDE host: a project's WEB-INF/web.xml node.
package oracle.jdeveloper.xml.j2ee.war;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Project;

public class WebAppNode extends XMLSourceNode {
  public WebAppNode(URL url) { super(url); }

  /** The web.xml of the project's public_html, or null when it has none. */
  public static WebAppNode findInElement(Project project) {
    File f = new File(project.getBaseDirectory(), "public_html/WEB-INF/web.xml");
    try {
      return f.exists() ? new WebAppNode(f.toURI().toURL()) : null;
    } catch (MalformedURLException e) {
      return null;
    }
  }
}
