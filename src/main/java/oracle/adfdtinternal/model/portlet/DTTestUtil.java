package oracle.adfdtinternal.model.portlet;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Helpers shared by the tests.
 */
public class DTTestUtil
{
  /** The IDE install the tests run in, from the ide.home property, else the working directory. */
  public static String getJdevInstallationDirectory()
  {
    return System.getProperty("ide.home", System.getProperty("user.dir"));
  }

  /** Counts what is left in the iterator, using it up. */
  public static int size(Iterator iter)
  {
    int n = 0;
    for (; iter.hasNext(); iter.next())
      n++;
    return n;
  }

  public static XMLDocument stringToXMLDocument(String xml)
    throws Exception
  {
    DOMParser parser = new DOMParser();
    parser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    return parser.getDocument();
  }
}
