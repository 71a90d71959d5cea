// Stand-in for the IDE host: one of the resource catalog's dockable views.
package oracle.jdevimpl.rescat2.dockable;

import oracle.ide.Context;
import oracle.ide.layout.ViewId;
import oracle.ide.view.View;

public class ResCatView extends View {
  public static final String VIEW_ID = "ResourceCatalog.ResCatView";

  public ResCatView(Context context) { }

  public String getId() { return VIEW_ID; }

  public static boolean matchesViewId(ViewId id) { return VIEW_ID.equals(id.getId()); }
}
