package oracle.adfdtinternal.model.portlet.wizards.registration.common;

/**
 * An entry of a wizard's list or combo box: shows its display name, stands for its id.
 */
public class SelectableItem
{
  private final String mId;
  private final String mDisplayName;

  public SelectableItem(String id, String displayName)
  {
    mId = id;
    mDisplayName = displayName;
  }

  public String getId()
  {
    return mId;
  }

  public String toString()
  {
    return mDisplayName;
  }
}
