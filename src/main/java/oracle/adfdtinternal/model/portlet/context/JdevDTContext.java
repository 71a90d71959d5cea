package oracle.adfdtinternal.model.portlet.context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.naming.Context;

import oracle.adf.share.dt.AppConnContext;
import oracle.adf.share.dt.jdev.ADFContextUtils;
import oracle.adfdtinternal.model.portlet.mds.PortletMDSInstance;
import oracle.adfinternal.model.portlet.manager.PortletProviderManagerContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdevimpl.rescat2.dockable.MyCatView;
import oracle.jdevimpl.rescat2.dockable.RepositoriesView;
import oracle.jdevimpl.rescat2.dockable.ResCatView;
import oracle.jdevimpl.rescat2.dockable.SearchView;
import oracle.ide.layout.ViewId;
import oracle.mds.core.MDSInstance;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.internal.dt.config.AdfConfigManager;

import org.w3c.dom.Element;

/**
 * The design-time context a portlet provider manager works in: an application (workspace) with
 * its connections, or the IDE's resource palette.
 */
public class JdevDTContext
  implements PortletProviderManagerContext
{
  public static final String PORTLET_CONFIG_NS = "http://xmlns.oracle.com/adf/portlet/config";
  private static final Map<String, JdevDTContext> CONTEXTS = new HashMap<String, JdevDTContext>();

  private final String mId;
  private final Workspace mWorkspace;
  private final RescatContext mRescatContext;

  private JdevDTContext(String id, Workspace workspace, RescatContext rescatContext)
  {
    mId = id;
    mWorkspace = workspace;
    mRescatContext = rescatContext;
  }

  /** The context of the IDE context's application; null when it names no workspace. */
  public static synchronized JdevDTContext getOrCreateApplicationContext(oracle.ide.Context ideContext)
  {
    if (ideContext == null || ideContext.getWorkspace() == null)
      return null;
    Workspace ws = ideContext.getWorkspace();
    String id = ws.getURL().toString();
    JdevDTContext ctx = CONTEXTS.get(id);
    if (ctx == null)
    {
      ctx = new JdevDTContext(id, ws, AppConnContext.getInstance().getRescatContext());
      CONTEXTS.put(id, ctx);
    }
    return ctx;
  }

  public static synchronized JdevDTContext getOrCreateResourcePaletteContext(RescatContext rescatCtx)
  {
    String id = rescatCtx.getRcInstance().getInstanceId();
    JdevDTContext ctx = CONTEXTS.get(id);
    if (ctx == null)
    {
      ctx = new JdevDTContext(id, null, rescatCtx);
      CONTEXTS.put(id, ctx);
    }
    return ctx;
  }

  /** The resource palette's context when a resource catalog view is active, else the application's. */
  public static JdevDTContext getOrCreateJdevDTContext(oracle.ide.Context ideContext)
  {
    if (ideContext.getView() != null)
    {
      ViewId viewId = new ViewId(ideContext.getView().getId());
      if (MyCatView.matchesViewId(viewId) || ResCatView.matchesViewId(viewId) ||
          SearchView.matchesViewId(viewId) || RepositoriesView.matchesViewId(viewId))
        return getOrCreateResourcePaletteContext(RescatContext.getInstance());
    }
    return getOrCreateApplicationContext(ideContext);
  }

  /** Also the id of this context's PortletProviderManager. */
  public String getId()
  {
    return mId;
  }

  public boolean isResourcePaletteContext()
  {
    return mWorkspace == null;
  }

  public Workspace getWorkspace()
  {
    return mWorkspace;
  }

  public String getApplicationName()
  {
    return mWorkspace == null ? mId : mWorkspace.getShortLabel();
  }

  public RescatContext getRescatContext()
  {
    return mRescatContext;
  }

  public Context getConnectionsContext()
  {
    return mRescatContext.getRcSession().getConnectionManager().getConnectionsContext();
  }

  public Context getCatalogContext(String connId)
  {
    return mRescatContext.getRcSession().getConnectionManager().getCatalogContext(connId);
  }

  /** The portlet folder of the application's MDS store; null for the resource palette, which has none. */
  public String getDocumentPath()
  {
    return mWorkspace == null ? null : new PortletMDSInstance(this).getExportPath();
  }

  /** The MDS instance of the application, or of the active application for the resource palette. */
  public MDSInstance getMDSInstance()
  {
    Workspace ws = mWorkspace != null ? mWorkspace : oracle.ide.Ide.getActiveWorkspace();
    return (MDSInstance)ADFContextUtils.findOrCreateADFContext(ws).getADFConfig().getMDSInstance();
  }

  /** The locales listed in the portlet configuration of adf-config.xml, or null when none are. */
  public Locale[] getSupportedLocales()
  {
    if (mWorkspace == null)
      return null;
    AdfConfigManager mgr = new AdfConfigManager(new ConfigurationContext(mWorkspace, null, "oracle.portlets.consumer"));
    XmlModel model = mgr.getAdfConfigModel(mgr.getAdfConfigNode());
    Element locales = mgr.getElement(model.getDocument(), PORTLET_CONFIG_NS, "supportedLocales");
    if (locales == null)
      return null;
    List<Locale> result = new ArrayList<Locale>();
    for (org.w3c.dom.Node n = locales.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element)
        result.add(Locale.forLanguageTag(n.getTextContent().trim().replace('_', '-')));
    return result.toArray(new Locale[result.size()]);
  }
}
