// Stand-in for the IDE host's Java EE descriptor model: one web.xml entry.
package oracle.jdeveloper.javaee.xml;

import org.w3c.dom.Element;

public class FilterType {
  private final Element mElement;

  FilterType(Element element) { mElement = element; }

  public String getFilterName() { return WebAppType.childText(mElement, "filter-name"); }
}
