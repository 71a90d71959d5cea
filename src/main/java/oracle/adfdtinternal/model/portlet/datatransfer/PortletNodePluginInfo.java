package oracle.adfdtinternal.model.portlet.datatransfer;

import java.awt.datatransfer.DataFlavor;

import oracle.adfdtinternal.model.portlet.addins.PortletAddin;
import oracle.adfdtinternal.model.portlet.nodes.PortletNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;

import org.w3c.dom.Node;

/**
 * Describes a portlet node dropped on a page: the data it carries and how well the page suits it.
 */
public class PortletNodePluginInfo
{
  public static final DataFlavor PORTLET_FLAVOR = new DataFlavor(PortletData.class, "Portlet");

  private final JDevXmlContext mXmlContext;
  private final PortletData mPortletData;
  private final Node mDropTarget;
  private final int mDropAction;

  public PortletNodePluginInfo(Context ideContext, JDevXmlContext xmlContext, PortletNode node, Node dropTarget, int dropAction)
  {
    mXmlContext = xmlContext;
    mPortletData = node == null ? null : new PortletData(node);
    mDropTarget = dropTarget;
    mDropAction = dropAction;
  }

  public DataFlavor getDataFlavor()
  {
    return PORTLET_FLAVOR;
  }

  public PortletData getPortletData()
  {
    return mPortletData;
  }

  /** 1 for a page that declares the portlet tag library already, 0.5 for any other page. */
  public float getSuitabilityRank()
  {
    XmlModel model = mXmlContext.getModel();
    model.acquireReadLock();
    try
    {
      String prefix = model.getDocument().getDocumentElement().lookupPrefix(PortletAddin.PORTLET_TAGLIB_URI);
      return prefix != null ? 1.0f : 0.5f;
    }
    finally
    {
      model.releaseReadLock();
    }
  }
}
