/*
 * Builds the web producer connection page from the existing connection info and reads the user's
 * choices back. Fields are filled from the connection info at construction. Getters return trimmed
 * text or null, return the selected external application only when its box is ticked, and read the
 * proxy settings through the base class.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.web;

import java.awt.Component;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.portlet.resource.ExtRes;
import oracle.adfdtinternal.model.portlet.wizards.registration.common.ProducerPanel;
import oracle.adfinternal.model.portlet.manager.WebProviderConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WebProviderRegistrationInfoDT;
import oracle.ide.Context;

/**
 * The wizard page with the web producer's connection: URL, service id, session, external
 * application and proxy.
 */
public class WebConnectionPanel
  extends ProducerPanel
{
  private final WebProviderConnectionInfoDT mConnInfo;
  private final JTextField mUrl;
  private final JTextField mServiceId;
  private final JCheckBox mEstablishSession;
  private final JCheckBox mUseExtApp;
  private final JComboBox<String> mExtApps;

  public WebConnectionPanel(WebProviderRegistrationInfoDT regInfo, WebProviderConnectionInfoDT connInfo,
                            List<String> extAppNames, Context ideContext)
  {
    mConnInfo = connInfo;
    mUrl = addField(ExtRes.PRODUCER_URL, connInfo.getUrl());
    mServiceId = addField(ExtRes.SERVICE_ID, connInfo.getServiceId());
    mEstablishSession = addField(ExtRes.ESTABLISH_SESSION, new JCheckBox("", connInfo.getEstablishSession()));
    // The external application box starts ticked when the connection already names one.
    mUseExtApp = addField(ExtRes.EXTERNAL_APP, new JCheckBox("", connInfo.getExternalAppId() != null));
    // A null list of names gives an empty combo box.
    mExtApps = addField(ExtRes.EXTERNAL_APP_NAME, new JComboBox<String>(extAppNames == null ? new String[0] :
                                                                        extAppNames.toArray(new String[0])));
    // Selects the stored id. An id that is not in the list leaves the selection unchanged, and
    // null clears it.
    mExtApps.setSelectedItem(connInfo.getExternalAppId());
    addProxyFields(connInfo);
  }

  public String getConnId() { return mConnInfo.getId(); }
  public String getServiceId() { return text(mServiceId); }
  public String getUrlEndPoint() { return text(mUrl); }
  public Component getDefaultComponent() { return mUrl; }

  public boolean isExternalAppRequired()
  {
    return mUseExtApp.isSelected();
  }

  public String getExternalAppId()
  {
    return isExternalAppRequired() ? (String)mExtApps.getSelectedItem() : null;
  }

  /** An external application needs a producer session. */
  public boolean getEstablishSession()
  {
    // For example, with the external application box ticked and the session box unticked, this
    // still returns true.
    return isExternalAppRequired() || mEstablishSession.isSelected();
  }
}
