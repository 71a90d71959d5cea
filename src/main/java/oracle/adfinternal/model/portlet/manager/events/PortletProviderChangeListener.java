/*
 * Receives each provider change event through provChanged.
 */
package oracle.adfinternal.model.portlet.manager.events;

public interface PortletProviderChangeListener
{
  void provChanged(PortletProviderChangeEvent event);
}
