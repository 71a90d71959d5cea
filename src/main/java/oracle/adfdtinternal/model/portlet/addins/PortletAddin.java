/*
 * At IDE start-up, initialize registers the portlet technology under the key ADFP. It maps the two
 * portlet tag library URIs to the .tld files packaged beside this class and lets the resource
 * catalog recognize portlets. PortletConfigurator adds the URI constants to projects, and the drop
 * ranking looks them up.
 */
package oracle.adfdtinternal.model.portlet.addins;

import oracle.adfdtinternal.model.portlet.rc.PortletRCRecognizer;
import oracle.ide.model.TechnologyRegistry;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.rescat2.model.nodes.ResourceNodeFactory;

/**
 * Started by the IDE: registers the portlet technology, the portlet tag libraries and the
 * recognizer of portlets in the resource catalog.
 */
public class PortletAddin
{
  public static final String TECHNOLOGY_KEY = "ADFP";
  public static final String PORTLET_TAGLIB_URI = "http://xmlns.oracle.com/adf/faces/portlet";
  public static final String PORTLET_HTML_TAGLIB_URI = "http://xmlns.oracle.com/adf/faces/portlet/html";

  public void initialize()
  {
    TechnologyRegistry.getInstance().registerTechnology(TECHNOLOGY_KEY, "ADF Portlets");
    JspLibraryManager libs = JspLibraryManager.getInstance();
    // getResource resolves each .tld name relative to this class's package and returns null when
    // no such file is packaged there.
    libs.registerLibrary(PORTLET_TAGLIB_URI, PortletAddin.class.getResource("adf-portlet.tld"));
    libs.registerLibrary(PORTLET_HTML_TAGLIB_URI, PortletAddin.class.getResource("adf-portlet-html.tld"));
    ResourceNodeFactory.registerRecognizer(new PortletRCRecognizer());
  }
}
