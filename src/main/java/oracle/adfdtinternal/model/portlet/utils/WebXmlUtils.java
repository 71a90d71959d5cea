/*
 * Reports whether the web.xml of the active IDE project declares a given filter name, listener
 * class or servlet name. Each of the three public methods follows the same path: find the
 * WebAppNode of the active project, wrap it in a Context to get its XmlContext, run a
 * WebAppReadOnlyTask that copies the wanted values into a list, and then compare each value with
 * the target. Any exception is logged at WARNING and the method returns false, so callers never
 * see an error, only a missing match.
 */
package oracle.adfdtinternal.model.portlet.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.jdeveloper.javaee.xml.FilterType;
import oracle.jdeveloper.javaee.xml.ListenerType;
import oracle.jdeveloper.javaee.xml.ServletType;
import oracle.jdeveloper.javaee.xml.WebAppReadOnlyTask;
import oracle.jdeveloper.javaee.xml.WebAppType;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

public class WebXmlUtils {

  /**
   * The logger comes from PortletJDevDTUtils, so these warnings go to the same logger as the other
   * helpers use.
   */
  private static ADFLogger LOGGER = PortletJDevDTUtils.getADFLogger();

  /**
   * searches web.xml for input filter
   * @param targetFilter String
   * @return boolean
   */
  public static boolean findFilterInWebXml(String targetFilter) {
    boolean ret = false;
    try {
      // get WEB-INF/web.xml for current context and find the target filter
      WebAppNode webXmlNode = WebAppNode.findInElement(Ide.getActiveProject());
      if (webXmlNode != null) {
        // The new Context uses the active project together with the web.xml node, and
        // WebAppNode.getXmlContext needs that Context to reach the XML model.
        XmlContext xmlContext =
          WebAppNode.getXmlContext(new Context(null, null, Ide.getActiveProject(), webXmlNode));

        // The task gets the parsed web-app model through performTask and returns the filter names;
        // when there are none it returns null and not an empty list.
        WebAppReadOnlyTask<List<String>> warot = new WebAppReadOnlyTask<List<String>>() {
          @Override
          protected List<String> performTask(WebAppType wat) {
            List<FilterType> filters = wat.getFilterList();
            ArrayList filterNames = null;
            if ((filters != null) && (filters.size() > 0)) {
              filterNames = new ArrayList(filters.size());
              for (FilterType s : filters) {
                filterNames.add(s.getFilterName());
              }
            }
            return filterNames;
          }
        };

        // run hands the model to performTask and returns that method's result.
        List<String> filterNames = warot.run(xmlContext);

        // When the list is null, or targetFilter is null, the catch below logs a warning and the
        // method returns false.
        for (String filterName : filterNames) {
          if (targetFilter.equals(filterName)) {
            ret = true;
            break;
          }
        }
      }
    } catch (Exception e) {
      // The exception is logged and not thrown again, so a missing project, a bad web.xml or a
      // null list all end up as false.
      LOGGER.log(Level.WARNING, "findFilterInWebXml", e);
    }
    return ret;
  }

  /**
   * searches web.xml for input listener
   * @param targetListener String
   * @return boolean
   */
  public static boolean findListenerInWebXml(String targetListener) {
    boolean ret = false;
    try {
      // get WEB-INF/web.xml for current context and find the target listener
      WebAppNode webXmlNode = WebAppNode.findInElement(Ide.getActiveProject());
      if (webXmlNode != null) {
        XmlContext xmlContext =
          WebAppNode.getXmlContext(new Context(null, null, Ide.getActiveProject(), webXmlNode));

        // Unlike the filter and servlet searches, this one collects the listener class names, so
        // targetListener must be a class name.
        WebAppReadOnlyTask<List<String>> warot = new WebAppReadOnlyTask<List<String>>() {
          @Override
          protected List<String> performTask(WebAppType wat) {
            List<ListenerType> listeners = wat.getListenerList();
            ArrayList listenerNames = null;
            if ((listeners != null) && (listeners.size() > 0)) {
              listenerNames = new ArrayList(listeners.size());
              for (ListenerType s : listeners) {
                listenerNames.add(s.getListenerClass());
              }
            }
            return listenerNames;
          }
        };

        List<String> listenerNames = warot.run(xmlContext);

        // The search stops at the first exact, case-sensitive match; if nothing matches, ret stays
        // false.
        for (String listenerName : listenerNames) {
          if (targetListener.equals(listenerName)) {
            ret = true;
            break;
          }
        }
      }
    } catch (Exception e) {
      LOGGER.log(Level.WARNING, "findListenerInWebXml", e);
    }
    return ret;
  }

  /**
   * searches web.xml for input servlet name
   * @param targetServlet String
   * @return boolean
   */
  public static boolean findServletInWebXml(String targetServlet) {
    boolean ret = false;
    try {
      // get WEB-INF/web.xml for current context and find the target servlet
      WebAppNode webXmlNode = WebAppNode.findInElement(Ide.getActiveProject());
      if (webXmlNode != null) {
        XmlContext xmlContext =
          WebAppNode.getXmlContext(new Context(null, null, Ide.getActiveProject(), webXmlNode));

        // Collects each servlet-name from web.xml, not the servlet class, so targetServlet is
        // compared with names.
        WebAppReadOnlyTask<List<String>> warot = new WebAppReadOnlyTask<List<String>>() {
          @Override
          protected List<String> performTask(WebAppType wat) {
            List<ServletType> servlets = wat.getServletList();
            ArrayList servletNames = null;
            if ((servlets != null) && (servlets.size() > 0)) {
              servletNames = new ArrayList(servlets.size());
              for (ServletType s : servlets) {
                servletNames.add(s.getServletName());
              }
            }
            return servletNames;
          }
        };

        List<String> servletNames = warot.run(xmlContext);

        // Same case-sensitive, first-match search as the other two methods.
        for (String servletName : servletNames) {
          if (targetServlet.equals(servletName)) {
            ret = true;
            break;
          }
        }
      }
    } catch (Exception e) {
      // On any failure the warning is logged and ret keeps its last value, false unless a match
      // was already found.
      LOGGER.log(Level.WARNING, "findServletInWebXml", e);
    }
    return ret;
  }

}
