/*
 * Checks that a provider manager notifies a registered change listener once for each provider
 * registration, update and deletion. The test class is itself the listener. It adds itself to the
 * inherited manager, and each provChanged call bumps a counter that the test compares with a
 * running expected count after every step. The listener is added before any producer is
 * registered, so that the first events are counted.
 */
package oracle.adfinternal.model.portlet.manager;

import java.util.Iterator;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.adfdtinternal.model.portlet.DTTestUtil;
import oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeEvent;
import oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeListener;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class PortletProviderChangeListenerTest extends DTTestCase
    implements PortletProviderChangeListener
{
  /**
   * Number of provChanged calls on this instance. It starts at zero so the first assertion can
   * check that adding the listener fires no event.
   */
  private int mListenerInvocedCount = 0;
  
  /**
   * Called by the manager for each provider change. It only counts and logs; the event itself is
   * not inspected.
   */
  public void provChanged(PortletProviderChangeEvent event)
  {
    mListenerInvocedCount++;
    System.out.println("provChanged() event fired, Increased mListenerInvocedCount to "+mListenerInvocedCount);
  }
  
  @Test
  public void testListenerInvokation() throws Exception
  {
    Assert.assertTrue("Could not add listener", mPtlManager.addProviderListener(this));
    Assert.assertTrue("Listener is not registered yet", mPtlManager.isListenerTypeRegistered(getClass().getName()));

    Assert.assertEquals("Listener should not have been called", 0, mListenerInvocedCount);
    
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);

    // Running total the counter must match after each step. It rises by one per registration and
    // by the provider count for the update pass and the delete pass.
    int expectedListenerInvokeCount = 0;
    
    // initially there should be no registered providers
    // here register one Web producers
    regTestUtil.executeWebProducerRegistration(1);
    expectedListenerInvokeCount++;
    
    Assert.assertEquals("After web producer registration. Listener should have been called 1 time", 
                       expectedListenerInvokeCount, mListenerInvocedCount);

    // register one WSRP producer
    regTestUtil.executeWsrpProducerRegistration(1);
    expectedListenerInvokeCount++;
    
    Assert.assertEquals("After wsrp producer registration. Listener should have been called 2 times", 
                       expectedListenerInvokeCount, mListenerInvocedCount);

    // update provider
    int providerCount = DTTestUtil.size(mPtlManager.getPortletProviders());
    System.out.println("Provider count = "+providerCount);
    
    System.out.println("Listener invocation count so far = "+mListenerInvocedCount);
    
    // Each provider is updated under its own id with a suffixed name. Type 1 gets web registration
    // info and any other type gets WSRP info with type 2, and each update is expected to fire
    // exactly one event.
    Iterator provsIter = mPtlManager.getPortletProviders();
    while (provsIter.hasNext())
    {
      ProviderDT provider = (ProviderDT)provsIter.next();
      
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
      
    }
    // every provider has been updated, so the listener should have been
    // called once for each of them
    expectedListenerInvokeCount += providerCount;
    // For example, with the two producers registered above and no others, providerCount is 2, so
    // the expected total goes from 2 to 4 here and to 6 after the deletes.
    Assert.assertEquals("After provider update.  Listener should have been called "+expectedListenerInvokeCount+" times", 
                        expectedListenerInvokeCount, mListenerInvocedCount);

    // finally delete all the providers
    Iterator provsIter2 = mPtlManager.getPortletProviders();
    
    while (provsIter2.hasNext())
    {
      ProviderDT provider = (ProviderDT)provsIter2.next();
      System.out.println("testProducerDelete, deleting provider with ID "+provider.getId());
      mPtlManager.deletePortletProvider(provider.getId());
    }
    
    // The provider count taken before the updates is reused here, since the delete loop is
    // expected to remove that many providers and fire one event for each.
    expectedListenerInvokeCount += providerCount;
    Assert.assertEquals("After provider delete.  Listener should have been called "+expectedListenerInvokeCount+" times", 
                        expectedListenerInvokeCount, mListenerInvocedCount);
  }
}
