// Stand-in for the IDE host: the IDE's resource node factory.
package oracle.jdevimpl.rescat2.model.nodes;

import oracle.jdeveloper.rescat2.model.nodes.ResourceNodeFactory;

public class ResourceNodeFactoryImpl extends ResourceNodeFactory {
  private static ResourceNodeFactoryImpl sInstance;

  public static synchronized void createInstance() {
    if (sInstance == null) sInstance = new ResourceNodeFactoryImpl();
  }

  public static synchronized ResourceNodeFactory getInstance() { return sInstance; }
}
