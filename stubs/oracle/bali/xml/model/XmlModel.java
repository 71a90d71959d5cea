// Stand-in for the host's XML editing library: the DOM of one XML file, saved on commit.
package oracle.bali.xml.model;

import java.io.File;
import java.net.URL;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.net.URLFileSystem;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;

public class XmlModel {
  private final URL mURL;
  private final Document mDocument;
  private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();

  /** Reads the file, or starts an empty document when there is none. */
  public XmlModel(URL url) {
    mURL = url;
    try {
      if (URLFileSystem.exists(url)) {
        DOMParser p = new DOMParser();
        p.setPreserveWhitespace(false);
        p.parse(url);
        mDocument = p.getDocument();
      } else {
        mDocument = new XMLDocument();
      }
    } catch (Exception e) {
      throw new IllegalStateException("Cannot read " + url, e);
    }
  }

  public Document getDocument() { return mDocument; }

  public XmlModel getDomModel() { return this; }

  public void acquireReadLock() { mLock.readLock().lock(); }

  public void releaseReadLock() { mLock.readLock().unlock(); }

  /** Writes the document back to its file. */
  public void commitTransaction() {
    try {
      File f = new File(URLFileSystem.getPlatformPathName(mURL));
      f.getParentFile().mkdirs();
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.transform(new DOMSource(mDocument), new StreamResult(f));
    } catch (Exception e) {
      throw new IllegalStateException("Cannot write " + mURL, e);
    }
  }
}
