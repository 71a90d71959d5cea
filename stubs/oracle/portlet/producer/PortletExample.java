// The example: does the IDE's part (workspace, project, add-in start, project configuration) with the
// stand-ins, then registers the producer at the URL given and prints its provider and portlets.
package oracle.portlet.producer;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import oracle.adfdtinternal.model.portlet.addins.PortletAddin;
import oracle.adfdtinternal.model.portlet.addins.PortletConfigurationTask;
import oracle.adfdtinternal.model.portlet.utils.PortletJDevDTUtils;
import oracle.adfinternal.model.portlet.manager.PortletDT;
import oracle.adfinternal.model.portlet.manager.PortletProviderManager;
import oracle.adfinternal.model.portlet.manager.ProducerConnectionManager;
import oracle.adfinternal.model.portlet.manager.ProviderDT;
import oracle.adfinternal.model.portlet.manager.ProviderRegistrationInfoDT;
import oracle.adfinternal.model.portlet.manager.WSRPProducerConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WSRPProducerRegistrationInfoDT;
import oracle.adfinternal.model.portlet.manager.WebProviderConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WebProviderRegistrationInfoDT;
import oracle.adfinternal.model.portlet.manager.utils.PortletUtils;
import oracle.bali.xml.addin.config.ConfigurationContext;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.test.JDevFixture;

public class PortletExample {
  public static void main(String[] args) throws Exception {
    if (args.length != 1) {
      System.err.println("Usage: PortletExample PRODUCER_URL");
      System.exit(2);
    }
    String url = args[0];
    try {
      URL u = new URL(url);
      if ((u.getHost() + ":" + u.getPort()).equals(ProducerServer.ADDRESS)) ProducerServer.start();

      JDevFixture fixture = JDevFixture.getJDevFixture();
      Workspace ws = fixture.createWorkspace();
      Project project = fixture.createJDevProject();
      fixture.addProjectToWorkspace(project, ws);
      fixture.setActive(ws, project);
      new PortletAddin().initialize();
      new PortletConfigurationTask().configureProject(ConfigurationContext.getConfigurationContext(ws, project, new HashMap<String, Object>()));

      PortletProviderManager manager = PortletJDevDTUtils.getApplicationPortletProviderManager(fixture.createContext());
      ProducerConnectionManager connections = manager.getProducerConnectionManager();
      boolean wsrp = url.toUpperCase().endsWith("?WSDL");
      int type = wsrp ? 2 : 1;
      ProviderRegistrationInfoDT regInfo = wsrp ? new WSRPProducerRegistrationInfoDT() : new WebProviderRegistrationInfoDT();
      regInfo.setProviderType(type);
      regInfo.setProviderName(PortletJDevDTUtils.generateUniqueProviderName(manager, type, null, false));
      String prefix = PortletUtils.toValidIDStr(regInfo.getProviderName());
      String connId;
      if (wsrp) {
        WSRPProducerConnectionInfoDT conn = new WSRPProducerConnectionInfoDT();
        conn.setUrl(url);
        conn.setTimeout(30);
        connections.createWSRPProducerConnection(conn, prefix);
        connId = conn.getId();
      } else {
        WebProviderConnectionInfoDT conn = new WebProviderConnectionInfoDT();
        conn.setUrl(url);
        conn.setTimeout(30);
        connections.createWebProducerConnection(conn, prefix);
        connId = conn.getId();
      }
      ProviderDT provider = manager.registerPortletProvider(regInfo, connId);
      System.out.println("Registered " + (wsrp ? "WSRP" : "web") + " producer " + provider.getName() + " (" + provider.getId() + ")");
      for (Iterator<PortletDT> it = provider.getOfferedPortlets(); it.hasNext(); ) {
        PortletDT p = it.next();
        System.out.println("  " + p.getTitle() + "  " + p.getId());
      }
    } catch (Exception e) {
      System.err.println("Error: " + e.getMessage());
      System.exit(1);
    }
    System.exit(0);
  }
}
