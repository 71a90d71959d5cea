// Stand-in for the host's WebCenter framework: edits the application's .adf/META-INF/adf-config.xml.
package oracle.webcenter.internal.dt.config;

import java.io.File;
import java.net.MalformedURLException;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.webcenter.dt.config.ConfigurationContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AdfConfigManager {
  public static final String ADF_CONFIG_NS = "http://xmlns.oracle.com/adf/config";
  private final ConfigurationContext mContext;

  public AdfConfigManager(ConfigurationContext context) { mContext = context; }

  public XMLSourceNode getAdfConfigNode() {
    try {
      return new XMLSourceNode(new File(mContext.getWorkspace().getBaseDirectory(), ".adf/META-INF/adf-config.xml").toURI().toURL());
    } catch (MalformedURLException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The model of adf-config.xml, with an empty adf-config root when the file is new. */
  public XmlModel getAdfConfigModel(XMLSourceNode node) {
    XmlModel model = new XmlModel(node.getURL());
    Document doc = model.getDocument();
    if (doc.getDocumentElement() == null) doc.appendChild(doc.createElementNS(ADF_CONFIG_NS, "adf-config"));
    return model;
  }

  /** The first element of that name and namespace, or null. */
  public Element getElement(Document doc, String namespace, String localName) {
    NodeList l = doc.getElementsByTagNameNS(namespace, localName);
    return l.getLength() == 0 ? null : (Element)l.item(0);
  }
}
