package oracle.adfdtinternal.model.portlet.wizards.registration.common;

import java.util.Iterator;

import oracle.adfdtinternal.model.portlet.utils.PortletJDevDTUtils;
import oracle.adfinternal.model.portlet.manager.PortletProviderManager;
import oracle.adfinternal.model.portlet.manager.ProviderDT;
import oracle.ide.Context;

/**
 * Finds the registered producers of one type (1 web, 2 WSRP) for the registration wizards.
 */
public class ProducerRegUtil
{
  private final Context mContext;
  private final int mType;

  protected ProducerRegUtil(Context context, int type)
  {
    mContext = context;
    mType = type;
  }

  private ProviderDT find(PortletProviderManager mgr, String providerId, String connId)
  {
    if (mgr == null)
      return null;
    for (Iterator<ProviderDT> it = mgr.getPortletProviders(); it.hasNext(); )
    {
      ProviderDT p = it.next();
      if (p.getType() == mType && (p.getId().equals(providerId) || p.getProducerConnectionId().equals(connId)))
        return p;
    }
    return null;
  }

  /** The producer with that id in the context's manager, or null. */
  public ProviderDT findProducer(String providerId)
  {
    return find(PortletJDevDTUtils.getPortletProviderManager(mContext), providerId, null);
  }

  /** The producer using that connection in the context's manager, or null. */
  public ProviderDT findProducerFromConn(String connId)
  {
    return find(PortletJDevDTUtils.getPortletProviderManager(mContext), null, connId);
  }

  public boolean isProducerRegisteredInApp(String providerId)
  {
    return find(PortletJDevDTUtils.getApplicationPortletProviderManager(mContext), providerId, null) != null;
  }

  /** The producer of the application using that connection, or null. */
  public ProviderDT findProducerInApp(String connId)
  {
    return find(PortletJDevDTUtils.getApplicationPortletProviderManager(mContext), null, connId);
  }
}
