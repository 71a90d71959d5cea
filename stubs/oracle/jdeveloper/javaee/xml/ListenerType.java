// Stand-in for the IDE host's Java EE descriptor model: one web.xml entry.
package oracle.jdeveloper.javaee.xml;

import org.w3c.dom.Element;

public class ListenerType {
  private final Element mElement;

  ListenerType(Element element) { mElement = element; }

  public String getListenerClass() { return WebAppType.childText(mElement, "listener-class"); }
}
