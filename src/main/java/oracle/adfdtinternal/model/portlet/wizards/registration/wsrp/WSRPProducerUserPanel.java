/*
 * Wizard page listing the web application's security roles in a JList, whose default selection
 * mode allows several picks. The user chooses which roles' users the WSRP producer sees.
 * getSelectedRoles returns the picks in list order.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JList;

import oracle.adfdtinternal.model.portlet.context.JdevDTContext;
import oracle.adfdtinternal.model.portlet.resource.ExtRes;
import oracle.adfdtinternal.model.portlet.utils.PortletJDevDTUtils;
import oracle.adfdtinternal.model.portlet.wizards.registration.common.ProducerPanel;
import oracle.adfinternal.model.portlet.manager.ProviderDT;

/**
 * Chooses the application's security roles whose users the WSRP producer sees.
 */
public class WSRPProducerUserPanel
  extends ProducerPanel
{
  private final JList<String> mRoles;

  public WSRPProducerUserPanel(ProviderDT provider, JdevDTContext context)
  {
    List<String> roles = new ArrayList<String>();
    // The roles arrive as an iterator that may be null. A null iterator leaves the list empty
    // instead of throwing.
    Iterator<String> it = PortletJDevDTUtils.getWebAppSecurityRoles(context);
    while (it != null && it.hasNext())
      roles.add(it.next());
    mRoles = addField(ExtRes.SECURITY_ROLES, new JList<String>(roles.toArray(new String[0])));
  }

  public Component getDefaultComponent() { return mRoles; }

  public List<String> getSelectedRoles() { return mRoles.getSelectedValuesList(); }
}
