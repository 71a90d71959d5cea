// Stand-in for the IDE host: what an IDE action works on.
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.view.View;

public class Context {
  private View mView;
  private Workspace mWorkspace;
  private Project mProject;
  private Element mElement;
  private Element mNode;

  public Context() { }

  public Context(Element element) {
    mElement = element;
    mNode = element;
  }

  public Context(View view, Workspace workspace, Project project, Element node) {
    this(node);
    mView = view;
    mWorkspace = workspace;
    mProject = project;
  }

  public View getView() { return mView; }
  public void setView(View view) { mView = view; }
  public Workspace getWorkspace() { return mWorkspace; }
  public Project getProject() { return mProject; }
  public Element getElement() { return mElement; }
  public void setElement(Element element) { mElement = element; }
  public Element getNode() { return mNode; }
  public void setNode(Element node) { mNode = node; }
}
