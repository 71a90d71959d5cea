// Stand-in for the host's XML editing library: an XML file node.
package oracle.bali.xml.addin;

import java.net.URL;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;

public class XMLSourceNode extends Node {
  public XMLSourceNode(URL url) { super(url); }

  public static XmlContext getXmlContext(Context context) { return new XmlContext(((Node)context.getNode()).getURL()); }
}
