// Stand-in for the IDE host: the id of a dockable view.
package oracle.ide.layout;

public class ViewId {
  private final String mId;

  public ViewId(String id) { mId = id; }

  public String getId() { return mId; }
}
