package oracle.adfinternal.model.portlet.manager;

import java.util.Iterator;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.adfdtinternal.model.portlet.datatransfer.PortletDataTestUtil;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Registers one Web and one WSRP producer, then checks every offered portlet of every provider the
 * manager returns. This includes any provider that was already registered before the test.
 */
@RunWith(JDevRunner.class)
public class PortletDTTest extends DTTestCase
{
  /**
   * Go through the offered portlets of every provider and check that the
   * returned data is not null. Also run the test portlet code for each
   * portlet available via the offered portlet list
   * 
   * @throws Exception
   */
  @Test
  public void testPortletData() throws Exception
  {
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
  
    // register one Web producer and one WSRP producer
    regTestUtil.executeWebProducerRegistration(1);
    regTestUtil.executeWsrpProducerRegistration(1);
    
    Iterator provsIter = mPtlManager.getPortletProviders();
    while (provsIter.hasNext())
    {
      ProviderDT provider = (ProviderDT)provsIter.next();
      Assert.assertNotNull("Returned provider object is null", provider);

      // A null iterator fails here. An empty one passes, so a provider that offers no portlets is
      // not checked further.
      Iterator offeredPortlets = provider.getOfferedPortlets(); 
      Assert.assertNotNull("Offered portlets is null", offeredPortlets);
      while (offeredPortlets.hasNext())
      {
        PortletDT portlet = (PortletDT)offeredPortlets.next();
        Assert.assertNotNull("Offered portlet is null", portlet);
        
        Assert.assertNotNull("Portlet ID is null", portlet.getId());
        Assert.assertNotNull("Portlet name is null", portlet.getName());
        Assert.assertNotNull("Producer is null", portlet.getProducer());
        Assert.assertNotNull("PortletProviderManager of portlet is null", portlet.getPortletProviderManager());
        // Every element returned by getOfferedPortlets must itself report isOffered.
        Assert.assertTrue("Portlet is not offered as expected", portlet.isOffered());

        // This runs the per-portlet data checks with the provider that produced the portlet.
        PortletDataTestUtil portletDataTestUtil = new PortletDataTestUtil(portlet, provider, null);
        portletDataTestUtil.executeTest();
      }
    }
  }
}
