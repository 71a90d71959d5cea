package oracle.adfdtinternal.model.portlet.rc;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;

import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.resource.Resource;
import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.adfdtinternal.model.portlet.datatransfer.PortletDataTestUtil;
import oracle.adfdtinternal.model.portlet.nodes.PortletNode;
import oracle.adfdtinternal.model.portlet.nodes.PortletNodeImpl;
import oracle.adfdtinternal.model.portlet.nodes.PortletNodeTestUtil;
import oracle.adfinternal.model.portlet.manager.ProducerRegistrationTestUtil;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.model.nodes.ResourceNodeFactory;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdeveloper.test.JDevRunner;
import oracle.jdevimpl.rescat2.model.nodes.ResourceNodeFactoryImpl;
import oracle.portlet.client.connection.web.WebProducerConnectionType;
import oracle.portlet.client.connection.wsrp.WSRPProducerConnectionType;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class PortletRCRecognizerTest extends DTTestCase
{    
  public PortletRCRecognizerTest()
  {
  }

  
  /*
   * Test the PortletRCRecognizer createElement method.
   *
   * 1. Register a web and wsrp producer with the PortletManager
   * 2. Grab the ConnectionManager and the ConnectionContexts for the web and wsrp
   *    producer connections
   * 3. Create a ResourceNodeFactory
   * 4. Loop through the connections. For each connection do this:
   *      A. Loop through all root Bindings in the connection.
   *      B. If the Binding object is a Portlet Resource, then:
   *          Create the Portlet Node.
   */
  @Test
  public void testCreateElement() throws Exception
  {
    
    // Uses the portlet and connection manager fields inherited from DTTestCase.
    ProducerRegistrationTestUtil regTestUtil = new ProducerRegistrationTestUtil(mPtlManager, mConnManager);

    // Both registrations must run before the connection contexts are read below. Without them the
    // merged map stays empty and the size assertion fails.
    regTestUtil.executeWebProducerRegistration(1);
    regTestUtil.executeWsrpProducerRegistration(1);

    RescatContext rescatContext = mJdevDTContext.getRescatContext();
    Assert.assertNotNull(rescatContext);
    
    RCSession rcSession = rescatContext.getRcSession();
    Assert.assertNotNull(rcSession);

    ConnectionManager connMgr = rcSession.getConnectionManager();

    Map<String, CatalogContext> webConnectionContexts = connMgr.getConnectionContexts(new WebProducerConnectionType());
    Map<String, CatalogContext> wsrpConnectionContexts = connMgr.getConnectionContexts(new WSRPProducerConnectionType());

    // Merges both connection types into one map keyed by repository ID. If the same ID appears in
    // both maps, the WSRP entry replaces the web entry because it is added second. The capacity of
    // 20 only sets the initial size.
    Map<String, CatalogContext> allProvConnectionContexts = new HashMap<String, CatalogContext>(20);
    allProvConnectionContexts.putAll(webConnectionContexts);
    allProvConnectionContexts.putAll(wsrpConnectionContexts);
    
    // At least one web or WSRP connection must exist, or the loop below would test nothing.
    Assert.assertTrue(allProvConnectionContexts.size() > 0);

    // Create the ResourceNodeFactory for the test
    ResourceNodeFactoryImpl.createInstance();
    // createInstance must be called first so that getInstance has a factory to return.
    ResourceNodeFactory nodeFactory = ResourceNodeFactoryImpl.getInstance();
    Assert.assertNotNull(nodeFactory);

    // Iterate through the Map containing the connections
    Set<Map.Entry<String, CatalogContext>> entries = allProvConnectionContexts.entrySet();

    for (Map.Entry<String, CatalogContext> entry : entries)
    {
      String reposId = entry.getKey();
      Assert.assertNotNull(reposId);
      
      CatalogContext catalogContext = entry.getValue();
      Assert.assertNotNull(catalogContext);
      
      System.out.println("Repository ID = " + reposId + ", catalogContext = " + catalogContext.toString());
      
      // Loop through all the bindings contained in the connection so we can find the Portlet-based resources
      NamingEnumeration<Binding>bindings = catalogContext.listBindings("");
      
      // Walks only the root bindings of each connection, because listBindings is called with an
      // empty name. Bindings whose object is not a Resource are skipped.
      while (bindings.hasMore())
      {
        final Binding binding = bindings.next();
        final Object boundObject = binding.getObject();
        if (boundObject instanceof Resource)
        {
          // Create a Portlet Node from the Resource.
          Resource resource = (Resource) boundObject;
          // Returns the element already held for this resource, or creates a new one.
          Element element = nodeFactory.findOrCreateElement(rescatContext, resource);
          Assert.assertNotNull(element);
          System.out.println("  Element = " + element.getShortLabel());
          
          // Verify the element is a PortletNode
          Assert.assertTrue(element instanceof PortletNode);
          // The assertion above only checks the PortletNode type. Any other PortletNode
          // implementation would throw ClassCastException here, because both test utilities need
          // PortletNodeImpl.
          PortletNodeImpl portletNode = (PortletNodeImpl)element;

          // Test the node
          PortletNodeTestUtil portletNodeTestUtil = new PortletNodeTestUtil(portletNode);
          // Runs the getter checks first, then the data checks on the same node.
          portletNodeTestUtil.executeTest();
          
          // Test the node's data
          PortletDataTestUtil portletDataTestUtil = new PortletDataTestUtil(portletNode);
          portletDataTestUtil.executeTest();
        }
      } // end of while (bindings.hasMore())
    } //end of for (Map.Entry<String, CatalogContext> entry : entries)

  } // end of testCreateElement

}
