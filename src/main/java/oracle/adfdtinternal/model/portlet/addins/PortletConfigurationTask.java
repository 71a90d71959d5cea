package oracle.adfdtinternal.model.portlet.addins;

import oracle.adfdtinternal.model.portlet.config.PortletConfigurator;
import oracle.bali.xml.addin.config.ConfigurationContext;

/**
 * Run by the IDE when a project first uses the portlet tags: adds what portlets need to the
 * project's web.xml.
 */
public class PortletConfigurationTask
{
  public void configureProject(ConfigurationContext context)
  {
    PortletConfigurator.configureWebXml(context.getProject());
  }
}
