// Stand-in for the IDE host's Java EE descriptor model: the web-app element of web.xml.
package oracle.jdeveloper.javaee.xml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WebAppType {
  private final Document mDocument;

  WebAppType(Document document) { mDocument = document; }

  private <T> List<T> list(String tag, Function<Element, T> make) {
    List<T> l = new ArrayList<T>();
    NodeList nodes = mDocument.getElementsByTagNameNS("*", tag);
    for (int i = 0; i < nodes.getLength(); i++) l.add(make.apply((Element)nodes.item(i)));
    return l;
  }

  public List<FilterType> getFilterList() { return list("filter", FilterType::new); }

  public List<ListenerType> getListenerList() { return list("listener", ListenerType::new); }

  public List<ServletType> getServletList() { return list("servlet", ServletType::new); }

  static String childText(Element e, String tag) {
    NodeList l = e.getElementsByTagNameNS("*", tag);
    return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
  }
}
