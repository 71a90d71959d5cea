// Stand-in for the host's XML editing library: the editing context of the context's XML node.
package oracle.bali.xml.gui.jdev;

import java.net.URL;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;

public class JDevXmlContext extends XmlContext {
  private final URL mURL;

  private JDevXmlContext(URL url) {
    super(url);
    mURL = url;
  }

  public static JDevXmlContext getXmlContext(Context context) { return new JDevXmlContext(((Node)context.getNode()).getURL()); }

  public XmlModel getRelatedXmlModel(URL url) { return url.equals(mURL) ? getModel() : new XmlModel(url); }
}
