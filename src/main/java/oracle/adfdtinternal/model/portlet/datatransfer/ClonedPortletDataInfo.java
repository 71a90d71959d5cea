package oracle.adfdtinternal.model.portlet.datatransfer;

import oracle.adfdtinternal.model.portlet.nodes.PortletNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;

import org.w3c.dom.Node;

/**
 * The drop of a portlet copied from a portlet already on a page.
 */
public class ClonedPortletDataInfo
  extends PortletNodePluginInfo
{
  public ClonedPortletDataInfo(Context ideContext, JDevXmlContext xmlContext, PortletNode node, Node dropTarget, int dropAction)
  {
    super(ideContext, xmlContext, node, dropTarget, dropAction);
  }
}
