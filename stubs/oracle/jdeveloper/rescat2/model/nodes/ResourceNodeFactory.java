// Stand-in for the IDE host: makes IDE elements for catalog resources through the registered recognizers.
package oracle.jdeveloper.rescat2.model.nodes;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.adf.rc.resource.Resource;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;

public abstract class ResourceNodeFactory {
  private static final List<RCRecognizer> RECOGNIZERS = new CopyOnWriteArrayList<RCRecognizer>();
  private final Map<Resource, Element> mElements = new IdentityHashMap<Resource, Element>();

  public static void registerRecognizer(RCRecognizer recognizer) {
    for (RCRecognizer r : RECOGNIZERS) if (r.getClass() == recognizer.getClass()) return;
    RECOGNIZERS.add(recognizer);
  }

  public synchronized Element findOrCreateElement(RescatContext context, Resource resource) {
    Element e = mElements.get(resource);
    for (int i = 0; e == null && i < RECOGNIZERS.size(); i++) e = RECOGNIZERS.get(i).createElement(context, resource);
    if (e != null) mElements.put(resource, e);
    return e;
  }
}
