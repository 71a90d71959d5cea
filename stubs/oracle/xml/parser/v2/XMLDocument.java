// Stand-in for the host's XML parser library: a DOM document, built on Xerces.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.DocumentImpl;

public class XMLDocument extends DocumentImpl {
}
