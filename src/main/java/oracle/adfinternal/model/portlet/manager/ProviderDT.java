/*
 * Holds one registered provider. Its id, type, connection id and registration date are fixed when
 * the manager builds it, while the name and the portlet and category lists can be replaced within
 * the package. refresh and update hand the work to the owning manager.
 */
package oracle.adfinternal.model.portlet.manager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * A registered portlet provider: type 1 is a web (PDK) producer, 2 a WSRP producer.
 */
public class ProviderDT
{
  private final PortletProviderManager mManager;
  private final String mId;
  private final int mType;
  private final String mConnectionId;
  /**
   * Set to the moment this object is built, not read from the producer.
   */
  private final Date mRegistrationDate = new Date();
  private String mName;
  private List<PortletDT> mPortlets = new ArrayList<PortletDT>();
  private List<String> mUserCategories = new ArrayList<String>();

  ProviderDT(PortletProviderManager manager, String id, String name, int type, String connectionId)
  {
    mManager = manager;
    mId = id;
    mName = name;
    mType = type;
    mConnectionId = connectionId;
  }

  public String getId() { return mId; }
  public String getName() { return mName; }
  void setName(String name) { mName = name; }
  public int getType() { return mType; }
  public String getProducerConnectionId() { return mConnectionId; }
  public Date getRegistrationDate() { return mRegistrationDate; }
  public PortletProviderManager getPortletProviderManager() { return mManager; }

  List<PortletDT> getPortlets() { return mPortlets; }

  /**
   * Both lists are kept by reference, so the caller's later changes show here.
   */
  void setPortlets(List<PortletDT> portlets, List<String> userCategories)
  {
    mPortlets = portlets;
    mUserCategories = userCategories;
  }

  List<String> getUserCategories() { return mUserCategories; }

  /**
   * Builds a fresh filtered list on each call, in portlet order, so removing through the iterator
   * leaves mPortlets unchanged.
   */
  public Iterator<PortletDT> getOfferedPortlets()
  {
    List<PortletDT> offered = new ArrayList<PortletDT>();
    for (PortletDT p : mPortlets)
      if (p.isOffered())
        offered.add(p);
    return offered.iterator();
  }

  /** Reads the portlets from the producer again. */
  public void refresh() throws Exception
  {
    mManager.refreshPortletProvider(mId);
  }

  public void update(ProviderRegistrationInfoDT regInfo) throws Exception
  {
    // This provider's own id is not passed; regInfo alone tells the manager what to update.
    mManager.updatePortletProvider(regInfo);
  }
}
