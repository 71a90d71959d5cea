// Stand-in for the IDE host's Java EE descriptor model: one web.xml entry.
package oracle.jdeveloper.javaee.xml;

import org.w3c.dom.Element;

public class ServletType {
  private final Element mElement;

  ServletType(Element element) { mElement = element; }

  public String getServletName() { return WebAppType.childText(mElement, "servlet-name"); }
}
