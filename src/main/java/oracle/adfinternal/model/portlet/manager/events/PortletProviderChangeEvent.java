/*
 * Change notice that names the provider id and one of three change types; its source is the
 * manager that is passed in.
 */
package oracle.adfinternal.model.portlet.manager.events;

import java.util.EventObject;

/**
 * Sent once for each provider registered, updated or deleted.
 */
public class PortletProviderChangeEvent extends EventObject
{
  public static final int REGISTERED = 1;
  public static final int UPDATED = 2;
  public static final int DELETED = 3;

  private final String mProviderId;
  private final int mChangeType;

  /**
   * EventObject throws IllegalArgumentException when manager is null; changeType is not checked
   * against the three constants.
   */
  public PortletProviderChangeEvent(Object manager, String providerId, int changeType)
  {
    super(manager);
    mProviderId = providerId;
    mChangeType = changeType;
  }

  public String getProviderId()
  {
    return mProviderId;
  }

  public int getChangeType()
  {
    return mChangeType;
  }
}
