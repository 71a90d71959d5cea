/*
 * Wizard page that adds a security policy combo box to the shared name fields of
 * GeneralPropertiesPanel. The combo is filled in the order of SecurityPolicyType.ORDER and
 * preselects the entry whose ref is the connection's current token profile. getTokenProfile turns
 * the chosen entry back into a SecurityPolicyRef.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.event.DocumentListener;

import oracle.adfdtinternal.model.portlet.resource.ExtRes;
import oracle.adfdtinternal.model.portlet.wizards.registration.common.GeneralPropertiesPanel;
import oracle.adfinternal.model.portlet.manager.PortletProviderManager;
import oracle.adfinternal.model.portlet.manager.WSRPProducerConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WSRPProducerRegistrationInfoDT;
import oracle.portlet.client.connection.wsrp.security.owsm.SecurityPolicyRef;

/**
 * The WSRP registration's name and the security policy of its connection.
 */
public class WSRPGeneralPropertiesPanel
  extends GeneralPropertiesPanel
{
  private final JComboBox<SecurityPolicyType> mPolicy;

  public WSRPGeneralPropertiesPanel(WSRPProducerRegistrationInfoDT regInfo, WSRPProducerConnectionInfoDT connInfo,
                                    PortletProviderManager manager, String defaultName, DocumentListener nameListener,
                                    ItemListener policyListener)
  {
    super(regInfo, manager, defaultName, nameListener);
    mPolicy = addField(ExtRes.SECURITY_POLICY, new JComboBox<SecurityPolicyType>());
    // Each entry is a new SecurityPolicyType built with ref.toString() for both arguments. The
    // token profile is compared with ==, so an entry is preselected only when the connection holds
    // that very ref.
    for (SecurityPolicyRef ref : SecurityPolicyType.ORDER)
    {
      SecurityPolicyType t = new SecurityPolicyType(ref.toString(), ref.toString());
      mPolicy.addItem(t);
      if (ref == connInfo.getTokenProfile())
        mPolicy.setSelectedItem(t);
    }
    // A null listener is allowed. The listener is attached after filling, so the addItem and
    // setSelectedItem calls above never reach it.
    if (policyListener != null)
      mPolicy.addItemListener(policyListener);
  }

  public SecurityPolicyRef getTokenProfile()
  {
    // JComboBox selects the first item added, so there is a selected item whenever ORDER has
    // entries, even if no ref matched the token profile.
    return ((SecurityPolicyType)mPolicy.getSelectedItem()).toSecurityPolicyRef();
  }
}
