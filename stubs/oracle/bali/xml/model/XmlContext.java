// Stand-in for the host's XML editing library: the editing context of one XML file.
package oracle.bali.xml.model;

import java.net.URL;

public class XmlContext {
  private final XmlModel mModel;

  public XmlContext(URL url) { mModel = new XmlModel(url); }

  public XmlModel getModel() { return mModel; }
}
