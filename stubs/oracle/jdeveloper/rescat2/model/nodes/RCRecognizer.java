// Stand-in for the IDE host: turns catalog resources of one kind into IDE elements.
package oracle.jdeveloper.rescat2.model.nodes;

import oracle.adf.rc.resource.Resource;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;

public abstract class RCRecognizer {
  /** The element for the resource, or null when the resource is not of this recognizer's kind. */
  public abstract Element createElement(RescatContext context, Resource resource);
}
