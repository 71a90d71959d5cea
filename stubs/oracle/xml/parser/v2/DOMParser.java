// Stand-in for the host's XML parser library: a namespace-aware DOM parser, handing on to Xerces.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DOMParser {
  private boolean mPreserveWhitespace = true;
  private XMLDocument mDocument;

  public void setPreserveWhitespace(boolean preserve) { mPreserveWhitespace = preserve; }

  public void parse(URL url) throws IOException, SAXException {
    try (InputStream in = url.openStream()) {
      InputSource src = new InputSource(in);
      src.setSystemId(url.toString());
      parse(src);
    }
  }

  public void parse(InputStream in) throws IOException, SAXException { parse(new InputSource(in)); }

  private void parse(InputSource src) throws IOException, SAXException {
    org.apache.xerces.parsers.DOMParser p = new org.apache.xerces.parsers.DOMParser();
    p.setFeature("http://xml.org/sax/features/namespaces", true);
    p.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
    p.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    p.setProperty("http://apache.org/xml/properties/dom/document-class-name", XMLDocument.class.getName());
    p.parse(src);
    mDocument = (XMLDocument)p.getDocument();
    if (!mPreserveWhitespace) strip(mDocument);
  }

  private static void strip(Node n) {
    for (Node c = n.getFirstChild(); c != null; ) {
      Node next = c.getNextSibling();
      if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().trim().length() == 0) n.removeChild(c);
      else strip(c);
      c = next;
    }
  }

  public XMLDocument getDocument() { return mDocument; }
}
