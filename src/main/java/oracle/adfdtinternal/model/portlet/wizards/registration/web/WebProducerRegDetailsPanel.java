/*
 * Builds the web producer page for the timeout, shared key and subscriber id. It fills the fields
 * from the connection and registration info and reads them back as trimmed text or a number, null
 * when blank.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.web;

import java.awt.Component;

import javax.swing.JTextField;

import oracle.adfdtinternal.model.portlet.resource.ExtRes;
import oracle.adfdtinternal.model.portlet.wizards.registration.common.ProducerPanel;
import oracle.adfinternal.model.portlet.manager.WebProviderConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WebProviderRegistrationInfoDT;
import oracle.portlet.client.container.web.WebProducerRegistrationInfo;

/**
 * The wizard page with the web producer's timeout and registration details.
 */
public class WebProducerRegDetailsPanel
  extends ProducerPanel
{
  private final JTextField mTimeout;
  private final JTextField mSharedKey;
  private final JTextField mSubscriberId;

  public WebProducerRegDetailsPanel(WebProviderRegistrationInfoDT regInfo, WebProviderConnectionInfoDT connInfo)
  {
    // Registration info may be absent, and then no shared key is shown.
    WebProducerRegistrationInfo reg = regInfo.getRegistrationInfo();
    mTimeout = addField(ExtRes.TIMEOUT, connInfo.getTimeout());
    mSharedKey = addField(ExtRes.SHARED_KEY, reg == null ? null : reg.getSharedKey());
    // Without registration info, the subscriber id falls back to the one held on the registration
    // info object itself.
    mSubscriberId = addField(ExtRes.SUBSCRIBER_ID, reg == null ? regInfo.getSubscriberId() : reg.getSubscriberId());
  }

  public Component getDefaultComponent() { return mTimeout; }
  /**
   * A non-numeric timeout gives null.
   */
  public Integer getTimeout() { return number(mTimeout); }
  public String getSharedKey() { return text(mSharedKey); }
  public String getSubscriberId() { return text(mSubscriberId); }
}
