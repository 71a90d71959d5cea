/*
 * Gives the web producer wizard its name page by passing the registration info, provider manager,
 * default name and name listener to the shared name panel. That panel generates a web-type name
 * when none is registered or given.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.web;

import javax.swing.event.DocumentListener;

import oracle.adfdtinternal.model.portlet.wizards.registration.common.GeneralPropertiesPanel;
import oracle.adfinternal.model.portlet.manager.PortletProviderManager;
import oracle.adfinternal.model.portlet.manager.WebProviderConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WebProviderRegistrationInfoDT;

public class WebGeneralPropertiesPanel
  extends GeneralPropertiesPanel
{
  public WebGeneralPropertiesPanel(WebProviderRegistrationInfoDT regInfo, WebProviderConnectionInfoDT connInfo,
                                   PortletProviderManager manager, String defaultName, DocumentListener nameListener)
  {
    super(regInfo, manager, defaultName, nameListener);
  }
}
