/*
 * Turns resource catalog entries into catalog nodes. createElement accepts only resources of the
 * provider manager's portlet type, and wraps the portlet held in the resource's portlet attribute
 * in a PortletNodeImpl.
 */
package oracle.adfdtinternal.model.portlet.rc;

import oracle.adf.rc.resource.Resource;
import oracle.adfdtinternal.model.portlet.nodes.PortletNodeImpl;
import oracle.adfinternal.model.portlet.manager.PortletDT;
import oracle.adfinternal.model.portlet.manager.PortletProviderManager;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.model.nodes.RCRecognizer;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;

/**
 * Makes the resource catalog nodes of the portlets the provider manager publishes.
 */
public class PortletRCRecognizer
  extends RCRecognizer
{
  public Element createElement(RescatContext context, Resource resource)
  {
    // Any other resource type yields null and no node.
    if (!PortletProviderManager.PORTLET_RESOURCE_TYPE.equals(resource.getResourceType()))
      return null;
    return new PortletNodeImpl((PortletDT)resource.getAttribute(PortletProviderManager.PORTLET_ATTRIBUTE));
  }
}
