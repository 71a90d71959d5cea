package oracle.adfdtinternal.model.portlet.mds;

import java.io.File;

import oracle.adfdtinternal.model.portlet.config.PortletConfigurator;
import oracle.adfdtinternal.model.portlet.context.JdevDTContext;
import oracle.ide.Context;
import oracle.mds.config.NamespaceConfig;
import oracle.mds.internal.persistence.BufferedMetadataStore;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.stores.file.FileMetadataStore;

/**
 * Where the application keeps its portlet metadata: the file store adf-config.xml maps the portlet
 * namespace to, or the workspace's mds folder when it maps none.
 */
public class PortletMDSInstance
{
  private final String mPath;

  public PortletMDSInstance(Context ideContext)
  {
    this(JdevDTContext.getOrCreateApplicationContext(ideContext));
  }

  /** The store of an application's context. */
  public PortletMDSInstance(JdevDTContext appContext)
  {
    String path = new File(appContext.getWorkspace().getBaseDirectory(), "mds").getAbsolutePath();
    for (Object o : appContext.getMDSInstance().getPersistenceManager().getPConfig().getNamespaceConfig())
    {
      NamespaceConfig ns = (NamespaceConfig)o;
      MetadataStore store = ns.getMetadataStore();
      if (store instanceof BufferedMetadataStore)
        store = ((BufferedMetadataStore)store).getDelegatee();
      if (PortletConfigurator.PORTLET_NAMESPACE.equals(ns.getNamespace()) && store instanceof FileMetadataStore)
        path = ((FileMetadataStore)store).getMetadataPath()[0].getAbsolutePath();
    }
    mPath = path;
  }

  /** The root folder of the store. */
  public String getPath()
  {
    return mPath;
  }

  /** The folder of the portlet documents inside the store, which a MAR takes. */
  public String getExportPath()
  {
    return mPath + PortletConfigurator.PORTLET_NAMESPACE;
  }
}
