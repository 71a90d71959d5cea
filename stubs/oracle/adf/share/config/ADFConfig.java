// Stand-in for the host's ADF library: reads the MDS namespaces of adf-config.xml.
package oracle.adf.share.config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.mds.config.NamespaceConfig;
import oracle.mds.config.PConfig;
import oracle.mds.core.MDSInstance;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.stores.file.FileMetadataStore;
import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ADFConfig {
  private final File mBaseDir;

  public ADFConfig(File baseDir) { mBaseDir = baseDir; }

  public Object getMDSInstance() {
    List<NamespaceConfig> namespaces = new ArrayList<NamespaceConfig>();
    File f = new File(mBaseDir, ".adf/META-INF/adf-config.xml");
    if (f.exists()) {
      try {
        DOMParser p = new DOMParser();
        p.parse(f.toURI().toURL());
        Document doc = p.getDocument();
        NodeList nss = doc.getElementsByTagNameNS("*", "namespace");
        for (int i = 0; i < nss.getLength(); i++) {
          Element ns = (Element)nss.item(i);
          namespaces.add(new NamespaceConfig(ns.getAttribute("path"), store(doc, ns.getAttribute("metadata-store-usage"))));
        }
      } catch (Exception e) {
        throw new IllegalStateException("Cannot read " + f, e);
      }
    }
    return new MDSInstance(new PConfig(namespaces));
  }

  private MetadataStore store(Document doc, String usage) {
    NodeList usages = doc.getElementsByTagNameNS("*", "metadata-store-usage");
    for (int i = 0; i < usages.getLength(); i++) {
      Element u = (Element)usages.item(i);
      if (!usage.equals(u.getAttribute("id"))) continue;
      NodeList props = u.getElementsByTagNameNS("*", "property");
      for (int j = 0; j < props.getLength(); j++) {
        Element prop = (Element)props.item(j);
        if ("metadata-path".equals(prop.getAttribute("name"))) {
          File path = new File(prop.getAttribute("value"));
          return new FileMetadataStore(path.isAbsolute() ? path : new File(mBaseDir, path.getPath()));
        }
      }
    }
    return null;
  }
}
