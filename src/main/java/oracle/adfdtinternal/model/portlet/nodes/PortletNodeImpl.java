package oracle.adfdtinternal.model.portlet.nodes;

import java.net.URL;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;

import oracle.adfdtinternal.model.portlet.wizards.registration.common.PortletIcon;
import oracle.adfinternal.model.portlet.manager.PortletDT;
import oracle.adfinternal.model.portlet.manager.ProviderDT;

/**
 * The resource catalog node of a portlet a registered provider offers.
 */
public class PortletNodeImpl
  implements PortletNode
{
  private final PortletDT mPortlet;

  public PortletNodeImpl(PortletDT portlet)
  {
    mPortlet = portlet;
  }

  private ProviderDT provider()
  {
    return mPortlet.getProducer();
  }

  public String getId() { return mPortlet.getId(); }
  public String getName() { return mPortlet.getName(); }
  public String getTitle() { return mPortlet.getTitle(); }
  public String getDescription() { return mPortlet.getDescription(); }
  public List<String> getModes() { return mPortlet.getModes(); }
  public List<String> getWindowStates() { return mPortlet.getWindowStates(); }
  public String getConnectionId() { return provider().getProducerConnectionId(); }
  public String getProviderId() { return provider().getId(); }
  public int getProducerType() { return provider().getType(); }
  public String getShortLabel() { return getTitle() != null ? getTitle() : getName(); }
  public String getShortTitle() { return getShortLabel(); }
  public String getToolTipText() { return getDescription() != null ? getDescription() : getShortLabel(); }
  public Icon getIcon() { return new PortletIcon(); }

  /** The catalog keeps no author or dates of its own: the portlet dates from its provider's registration. */
  public String getCreatedBy() { return null; }
  public Date getCreationDate() { return provider().getRegistrationDate(); }
  public String getUpdatedBy() { return null; }
  public Date getUpdateDate() { return null; }

  /** Producers describe no thumbnail and no page of their own for a portlet. */
  public URL getThumbnailImageUrl() { return null; }
  public URL getURL() { return null; }

  public PortletDT getPortlet() { return mPortlet; }
}
