/*
 * Wizard page holding the WSRP producer's WSDL URL and its proxy fields, both filled from the
 * connection info passed at construction. Getters read back the current text of the fields. The
 * connection id comes straight from that info, so editing the URL does not change it.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import java.awt.Component;

import javax.swing.JTextField;

import oracle.adfdtinternal.model.portlet.resource.ExtRes;
import oracle.adfdtinternal.model.portlet.wizards.registration.common.ProducerPanel;
import oracle.adfinternal.model.portlet.manager.WSRPProducerConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WSRPProducerRegistrationInfoDT;

/**
 * The wizard page with the WSRP producer's WSDL URL and proxy.
 */
public class WSRPConnectionPanel
  extends ProducerPanel
{
  private final WSRPProducerConnectionInfoDT mConnInfo;
  private final JTextField mWsdlUrl;

  public WSRPConnectionPanel(WSRPProducerRegistrationInfoDT regInfo, WSRPProducerConnectionInfoDT connInfo)
  {
    mConnInfo = connInfo;
    mWsdlUrl = addField(ExtRes.WSDL_URL, connInfo.getUrl());
    addProxyFields(connInfo);
  }

  public String getConnId() { return mConnInfo.getId(); }
  public String getWSDLUrl() { return text(mWsdlUrl); }
  public Component getDefaultComponent() { return mWsdlUrl; }

  /** The connection fields can be edited only while registering. */
  public void setConnectionFieldsStatus(boolean enabled)
  {
    // The URL field and the proxy fields are switched together, so the page cannot leave one
    // editable while the other is locked.
    mWsdlUrl.setEnabled(enabled);
    setProxyFieldsStatus(enabled);
  }
}
