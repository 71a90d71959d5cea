/*
 * Exercises the portlet provider manager inherited from DTTestCase: producer registration through
 * ProducerRegistrationTestUtil, listing, refreshing, renaming, updating and deleting providers,
 * reading portlet data, and adding and removing change listeners. Most tests register producers
 * first and then walk the manager's provider iterator, so they rely on the fixture state the base
 * class sets up. testGetPortletProvidersEmpty asserts that this state holds no providers. A
 * resource palette subclass reruns the whole set with a different setup and overrides some of
 * these tests, calling them as steps.
 */
package oracle.adfinternal.model.portlet.manager;

import java.util.Iterator;
import java.util.List;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.adfdtinternal.model.portlet.DTTestUtil;
import oracle.adfdtinternal.model.portlet.utils.PortletJDevDTUtils;
import oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeListener;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class PortletProviderManagerTest extends DTTestCase
{
  @Test
  public void testPortletProviderManagerCreate() throws Exception
  {
    // Only checks that the manager was built with a context and a connection manager; no producer
    // is needed.
    Assert.assertNotNull("PortletProviderManagerContext cannot be null", mPtlManager.getContext());
    Assert.assertNotNull("ProducerConnectionManager cannot be null", mPtlManager.getProducerConnectionManager());
  }

  @Test
  public void testWebProducerRegistration() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
  
    // The argument is the number of producers to register, here two.
    regTestUtil.executeWebProducerRegistration(2);
  }
  
  @Test
  public void testWsrpProducerRegistration() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
    
    // register WSRP V2 producers, first two of them, then one
    regTestUtil.executeWsrpV2ProducerRegistration(2);
    // The second call registers one more, so registration runs again while producers of that kind
    // already exist.
    regTestUtil.executeWsrpV2ProducerRegistration(1);
  }

  @Test
  public void testWsrpV2ProducerRegistration() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
  
    regTestUtil.executeWsrpV2ProducerRegistration(2);
  }
 
  @Test
  public void testGetPortletProvidersEmpty() throws Exception
  {
    Iterator allProvs = mPtlManager.getPortletProviders();
    // This holds only when nothing was registered before this point. For that reason, the resource
    // palette subclass runs testProducerDelete first.
    Assert.assertFalse("There should be no providers returned", allProvs.hasNext());
  }
 
  @Test
  public void testGetPortletProvidersNotEmpty() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
    
    // One web producer is enough to make the provider list non-empty.
    regTestUtil.executeWebProducerRegistration(1);
   
    Iterator allProvs = mPtlManager.getPortletProviders();
    Assert.assertTrue("There should be some providers returned", allProvs.hasNext());
  }
  
  /**
   * Go through ptlProviderManager api and check if returned data is not null
   *
   * @throws Exception
   */
  @Test
  public void testRegisteredProducersData() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
  
    // register one Web producer and one WSRP V2 producer
    regTestUtil.executeWebProducerRegistration(1);
    regTestUtil.executeWsrpV2ProducerRegistration(1);

    // Each id in the list is resolved again through getPortletProvider. This checks that every
    // listed id yields a provider with at least one offered portlet and that producerExists agrees
    // with it.
    List producerIds = mPtlManager.getPortletProducerIds();
    
    Assert.assertNotNull("There are no registered producers", producerIds);
    Assert.assertTrue("There are no registered producers", (producerIds.size()>0));
    for (int i=0;i<producerIds.size();i++)
    {
      // retrieve producer based on id
      ProviderDT producer = mPtlManager.getPortletProvider((String)producerIds.get(i));
      Assert.assertNotNull("Expected producer not found", producer);
      System.out.println("Producer ID = "+producer.getId());

      Iterator portlets = producer.getOfferedPortlets();
      // An empty producer fails here, since each registered test producer must offer at least one
      // portlet.
      Assert.assertTrue("Producer has no offered portlets", portlets.hasNext());

      // verify the producer exists
      Assert.assertTrue("Producer does not exist", mPtlManager.producerExists(producer.getId()));
    }    
  }

  @Test
  public void testProducerRefresh() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
  
    // register one Web producer and one WSRP V2 producer
    regTestUtil.executeWebProducerRegistration(1);
    regTestUtil.executeWsrpV2ProducerRegistration(1);

    Iterator provsIter = mPtlManager.getPortletProviders();
    Assert.assertTrue("There are no registered producers", provsIter.hasNext());
    while (provsIter.hasNext())
    {
      ProviderDT provBeforeRefresh = (ProviderDT)provsIter.next();
      Assert.assertNotNull("Provider is null before refresh", provBeforeRefresh);
      // The count is taken before the refresh, and the provider is then fetched again by id. A
      // refresh must leave the offered portlet count unchanged; for example, 3 before means 3
      // after.
      int beforeRefPtlCount = DTTestUtil.size(provBeforeRefresh.getOfferedPortlets());
    
      // refresh & retrieve fresh provider using id
      mPtlManager.refreshPortletProvider(provBeforeRefresh.getId());
      ProviderDT provAfterRefresh = mPtlManager.getPortletProvider(provBeforeRefresh.getId());
      Assert.assertNotNull("Provider is null after refresh", provAfterRefresh);
      int afterRefPtlCount = DTTestUtil.size(provAfterRefresh.getOfferedPortlets());
      
      // compare portlet count
      Assert.assertEquals("Number of portlets before and after refresh expected to be the same", 
                         beforeRefPtlCount, afterRefPtlCount);
    }
  }
  
  /**
   * Go through the portlets and offered portlets of every provider, check
   * that the returned data is not null and that each portlet can also be
   * retrieved directly by its id
   * 
   * @throws Exception
   */
  @Test
  public void testPortletData() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
  
    // register one Web producer and one WSRP V2 producer
    regTestUtil.executeWebProducerRegistration(1);
    regTestUtil.executeWsrpV2ProducerRegistration(1);
    
    Iterator provsIter = mPtlManager.getPortletProviders();
    while (provsIter.hasNext())
    {
      ProviderDT provider = (ProviderDT)provsIter.next();

      System.out.println("testPortletData, provider ID = "+provider.getId());

      // Both the full portlet list and the offered list are walked. Every entry is fetched again
      // through getPortlet by its id alone, so ids from either list must resolve on the manager
      // without the provider id.
      Iterator portlets = mPtlManager.getPortlets(provider.getId());
      Assert.assertNotNull("Could not retrieve portlet list", portlets);
      while (portlets.hasNext())
      {
        PortletDT portlet = (PortletDT)portlets.next();
        
        Assert.assertNotNull("Portlet is null", portlet);
        Assert.assertNotNull("Portlet ID cannot be null", portlet.getId());
        Assert.assertNotNull("Portlet name cannot be null", portlet.getName());
        System.out.println("    Portlet ID = "+portlet.getId());
        
        // since the portlet was iterated via portlet list, verify it also can be acquired directly
        PortletDT portlet2 = mPtlManager.getPortlet(portlet.getId());
        Assert.assertNotNull("Expected portlet could not be retrieved", portlet2);
        Assert.assertEquals("Portlet IDs are not equal", portlet.getId(), portlet2.getId());
      }
      
      // Offered portlets are read here through the manager by provider id, whereas PortletDTTest
      // reads them from the provider object.
      Iterator offeredPortlets = mPtlManager.getOfferedPortlets(provider.getId());
      Assert.assertNotNull("Could not retrieve offered portlet list", offeredPortlets);
      while (offeredPortlets.hasNext())
      {
        PortletDT offeredPortlet = (PortletDT)offeredPortlets.next();
        Assert.assertNotNull("Offered portlet is null", offeredPortlet);
        
        Assert.assertNotNull("Portlet ID cannot be null", offeredPortlet.getId());
        Assert.assertNotNull("Portlet name cannot be null", offeredPortlet.getName());
        System.out.println("    Offered portlet ID = "+offeredPortlet.getId());
        
        // since the portlet was iterated via portlet list, verify it also can be acquired directly
        PortletDT offeredPortlet2 = mPtlManager.getPortlet(offeredPortlet.getId());
        Assert.assertNotNull("Expected portlet could not be retrieved", offeredPortlet2);
        Assert.assertEquals("Portlet IDs are not equal", offeredPortlet.getId(), offeredPortlet2.getId());
      }
    }
  }

  /**
   *  Delete all providers and verify that none remain.
   *  @throws Exception
   */
  @Test
  public void testProducerDelete() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
    
    // initially there should be no registered providers
    // here register one Web producers
    regTestUtil.executeWebProducerRegistration(1);
   
    // register one WSRP producer
    regTestUtil.executeWsrpProducerRegistration(1);
   
    // The loop deletes through the manager while walking its provider iterator. The count is then
    // taken from a fresh iterator and must be zero.
    Iterator provsIter = mPtlManager.getPortletProviders();
    while (provsIter.hasNext())
    {
      ProviderDT provider = (ProviderDT)provsIter.next();
      
      System.out.println("testProducerDelete, deleting provider with ID "+provider.getId());
      mPtlManager.deletePortletProvider(provider.getId());
    }

    int remainingProvCount = DTTestUtil.size(mPtlManager.getPortletProviders());
    System.out.println("Remaining number of providers = "+remainingProvCount);
    
    // verify if all providers are gone
    Assert.assertEquals("No producers expected", remainingProvCount, 0);
  }
  
  /**
   * update the name of every registered producer
   * @throws Exception
   */
  @Test
  public void testUpdateProducerName() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
    
    // initially there should be no registered providers
    // here register one Web producers
    regTestUtil.executeWebProducerRegistration(1);
   
    // register one WSRP V2 producer
    regTestUtil.executeWsrpV2ProducerRegistration(1);
   
    Iterator provsIter = mPtlManager.getPortletProviders();
    while (provsIter.hasNext())
    {
      ProviderDT provider = (ProviderDT)provsIter.next();

      String beforeUpdateName = provider.getName();
      Assert.assertNotNull(beforeUpdateName);
      
      // The provider is fetched again by id after the rename, so the check reads the name back
      // from the manager rather than from the object used to set it.
      mPtlManager.setProviderName(provider.getId(), provider.getName()+"_update1");
      
      ProviderDT afterUpdateProvider = mPtlManager.getPortletProvider(provider.getId());
      
      Assert.assertTrue("Producer name was not updated as expected", 
                        afterUpdateProvider.getName().endsWith("_update1"));

      System.out.println("testUpdateProducerName, updated producer name "+afterUpdateProvider.getName());
    }
  }
  
  @Test
  public void testUpdateProducerRegistration() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
    
    // initially there should be no registered providers
    // here register one Web producers
    regTestUtil.executeWebProducerRegistration(1);
   
    // register one WSRP V2 producer
    regTestUtil.executeWsrpV2ProducerRegistration(1);
   
    Iterator provsIter = mPtlManager.getPortletProviders();
    while (provsIter.hasNext())
    {
      ProviderDT provider = (ProviderDT)provsIter.next();
      
      // Unlike setProviderName, this path goes through a full registration info object. Type 1
      // maps to web info and any other type to WSRP info with type 2. The provider id ties the
      // update to the existing provider, whose name gets the _update2 suffix.
      ProviderRegistrationInfoDT providerRegInfo = null;
      if (provider.getType() == 1)
      {
        providerRegInfo = new WebProviderRegistrationInfoDT();
        providerRegInfo.setProviderType(1);
      }
      else
      {
        providerRegInfo = new WSRPProducerRegistrationInfoDT();
        providerRegInfo.setProviderType(2);
      }
      providerRegInfo.setProviderId(provider.getId());
      providerRegInfo.setProviderName(provider.getName()+"_update2");
      providerRegInfo.setRegistered(true);
      
      mPtlManager.updatePortletProvider(providerRegInfo);
      
      ProviderDT afterUpdateProvider = mPtlManager.getPortletProvider(provider.getId());
      
      Assert.assertTrue("Provider name was not updated as expected", 
                        afterUpdateProvider.getName().endsWith("_update2"));
      System.out.println("testUpdateProducerRegistration, updated2 provider name "+afterUpdateProvider.getName());
    }
    
  }
  
  @Test
  public void testRegisterListener() throws Exception
  {
    // A separate instance of the listener test class serves as a plain listener. Registration is
    // checked by class name, so the first assertion requires that no listener of this class is
    // already registered on the manager.
    PortletProviderChangeListener listener = new PortletProviderChangeListenerTest();

    Assert.assertFalse("Listener is not registered yet", mPtlManager.isListenerTypeRegistered(listener.getClass().getName()));

    Assert.assertTrue("Could not add listener", mPtlManager.addProviderListener(listener));

    Assert.assertTrue("Listener should be registered", mPtlManager.isListenerTypeRegistered(listener.getClass().getName()));

    // Removal must clear the type registration again, because the first assertion showed that no
    // listener of this class was present before this one was added.
    Assert.assertTrue("Could not remove listener", mPtlManager.removeProviderListener(listener));

    Assert.assertFalse("Listener should not be registered", mPtlManager.isListenerTypeRegistered(listener.getClass().getName()));

  }

  /**
   * verify that the WSRP user categories of each WSRP provider are not null.
   * @throws Exception
   */
  @Test
  public void testGetWSRPUserCategories() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
    regTestUtil.executeWsrpV2ProducerRegistration(1);

    Iterator provsIter = mPtlManager.getPortletProviders();
    while (provsIter.hasNext())
    {
      ProviderDT provider = (ProviderDT)provsIter.next();
      // Only type 2 providers are queried for user categories, and other providers are skipped. A
      // null iterator fails the test, while an empty one passes.
      if (provider.getType() == 2)
      {
        Iterator userCats = mPtlManager.getWSRPUserCategories(provider.getId());
        Assert.assertNotNull("WSRP user categories is null for provider "+
                             provider.getId(), userCats);
      }
    }
  }  
  
  /**
   * This test is not applicable to resource palette
   * @throws Exception
   */
  @Test
  public void testGetInstance() throws Exception
  {
    // mPtlManager must have been retrieved using id in the setup
    PortletProviderManager ptlManager = 
      PortletJDevDTUtils.getApplicationPortletProviderManager(mIdeContext);  
    
    // The manager looked up from the IDE context must be the fixture's own manager. The resource
    // palette subclass overrides this test with a lookup by instance id.
    Assert.assertNotNull("Could not retrieve PortletProviderManager using name", ptlManager);
    Assert.assertEquals("PortletProviderManager retrieved using name is not the expected one", 
                        mPtlManager, ptlManager);
  }
}
