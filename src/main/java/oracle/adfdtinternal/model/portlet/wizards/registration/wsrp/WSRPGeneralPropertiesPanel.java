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
    SecurityPolicyRef[] refs = { SecurityPolicyRef.NO_POLICY, SecurityPolicyRef.SAML_TOKEN_MSG_PROTECTION,
                                 SecurityPolicyRef.USERNAME_TOKEN_WITH_PASSWORD, SecurityPolicyRef.USERNAME_TOKEN_WITHOUT_PASSWORD };
    mPolicy = addField(ExtRes.SECURITY_POLICY, new JComboBox<SecurityPolicyType>());
    for (SecurityPolicyRef ref : refs)
    {
      SecurityPolicyType t = new SecurityPolicyType(ref.toString(), ref.toString());
      mPolicy.addItem(t);
      if (ref == connInfo.getTokenProfile())
        mPolicy.setSelectedItem(t);
    }
    if (policyListener != null)
      mPolicy.addItemListener(policyListener);
  }

  public SecurityPolicyRef getTokenProfile()
  {
    return ((SecurityPolicyType)mPolicy.getSelectedItem()).toSecurityPolicyRef();
  }
}
