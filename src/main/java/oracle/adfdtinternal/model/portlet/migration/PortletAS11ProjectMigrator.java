package oracle.adfdtinternal.model.portlet.migration;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Migrates a project of an older release: drops the WSRP service references of web.xml and the
 * repeated portlet definition factories of DataBindings.cpx files.
 */
public class PortletAS11ProjectMigrator
{
  public static final String[] WSRP_SERVICE_REFS = { "service/WSRPServiceRefV1", "service/WSRPServiceRefV2" };
  public static final String PORTLET_DT_FACTORY = "oracle.adfdtinternal.model.portlet.binding.PortletDTFactory";

  /** Removes the WSRP v1 and v2 service-ref entries from the project's web.xml. */
  public void deleteWSRPServiceRefEntries(Project project) throws MalformedURLException
  {
    File webXml = new File(project.getBaseDirectory(), "public_html/WEB-INF/web.xml");
    if (!webXml.exists())
      return;
    XmlModel model = new XmlModel(webXml.toURI().toURL());
    boolean changed = false;
    for (String name : WSRP_SERVICE_REFS)
    {
      Node ref = getServiceRefNode(model.getDocument(), name);
      if (ref != null)
      {
        ref.getParentNode().removeChild(ref);
        changed = true;
      }
    }
    if (changed)
      model.commitTransaction();
  }

  /** The service-ref element of web.xml with that service-ref-name, or null. */
  public Node getServiceRefNode(Document webXml, String serviceRefName)
  {
    NodeList refs = webXml.getElementsByTagNameNS("*", "service-ref");
    for (int i = 0; i < refs.getLength(); i++)
    {
      NodeList names = ((Element)refs.item(i)).getElementsByTagNameNS("*", "service-ref-name");
      if (names.getLength() > 0 && serviceRefName.equals(names.item(0).getTextContent().trim()))
        return refs.item(i);
    }
    return null;
  }

  /** Keeps the first portlet definition factory of the .cpx file and removes any other. */
  public void removeDuplicatePortletDTFactory(URL cpx)
  {
    XmlModel model = new XmlModel(cpx);
    NodeList factories = model.getDocument().getElementsByTagNameNS("*", "factory");
    boolean seen = false;
    boolean changed = false;
    for (int i = factories.getLength() - 1; i >= 0; i--)
    {
      Element f = (Element)factories.item(i);
      if (!PORTLET_DT_FACTORY.equals(f.getAttribute("className")))
        continue;
      if (seen)
      {
        f.getParentNode().removeChild(f);
        changed = true;
      }
      seen = true;
    }
    if (changed)
      model.commitTransaction();
  }
}
