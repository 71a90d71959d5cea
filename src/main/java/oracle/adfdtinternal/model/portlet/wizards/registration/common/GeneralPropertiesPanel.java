/*
 * Builds the one-field wizard page for the producer's name and reports the trimmed text back. The
 * name comes from the registration info, else from the caller's default, else it is generated; a
 * document listener the caller passes is told of every edit.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.common;

import java.awt.Component;

import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

import oracle.adfdtinternal.model.portlet.resource.ExtRes;
import oracle.adfdtinternal.model.portlet.utils.PortletJDevDTUtils;
import oracle.adfinternal.model.portlet.manager.PortletProviderManager;
import oracle.adfinternal.model.portlet.manager.ProviderRegistrationInfoDT;

/**
 * The wizard page naming the producer registration: the registered name when editing, else the
 * given default name or a unique generated one.
 */
public class GeneralPropertiesPanel
  extends ProducerPanel
{
  private final JTextField mName;

  protected GeneralPropertiesPanel(ProviderRegistrationInfoDT regInfo, PortletProviderManager manager,
                                   String defaultName, DocumentListener nameListener)
  {
    String name = regInfo.getProviderName();
    // A null registered name means a new registration. Generation here checks only the manager's
    // providers, not bound connections.
    if (name == null)
      name = defaultName != null ? defaultName :
             PortletJDevDTUtils.generateUniqueProviderName(manager, regInfo.getProviderType(), null, false);
    mName = addField(ExtRes.PRODUCER_NAME, name);
    if (nameListener != null)
      mName.getDocument().addDocumentListener(nameListener);
  }

  public Component getDefaultComponent()
  {
    return mName;
  }

  /**
   * Blank input returns null, not an empty string.
   */
  public String getProvRegName()
  {
    return text(mName);
  }
}
