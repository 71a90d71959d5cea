// Stand-in for the IDE host: one of the resource catalog's dockable views.
package oracle.jdevimpl.rescat2.dockable;

import oracle.ide.layout.ViewId;

public class MyCatView {
  public static final String VIEW_ID = "ResourceCatalog.MyCatView";

  public static boolean matchesViewId(ViewId id) { return VIEW_ID.equals(id.getId()); }
}
