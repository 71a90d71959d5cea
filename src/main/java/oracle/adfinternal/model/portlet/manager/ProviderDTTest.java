/*
 * Exercises design-time portlet provider objects against the portlet and connection managers
 * inherited from DTTestCase. Each test first runs Web and WSRP producer registration through
 * ProducerRegistrationTestUtil, then walks every provider the portlet manager returns. One test
 * checks that each provider's fields are filled in, one refreshes each provider, and one applies
 * new registration info to each and reads it back.
 */
package oracle.adfinternal.model.portlet.manager;

import java.util.Iterator;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class ProviderDTTest extends DTTestCase{
    public ProviderDTTest() {
        super();
    }

    /**
     * Checks the data of every registered provider.
     */
    @Test
    public void testProviderData() throws Exception {
        ProducerRegistrationTestUtil regTestUtil =
            new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
        regTestUtil.executeWebProducerRegistration(1);
        regTestUtil.executeWsrpProducerRegistration(1);
        // The iterator is raw, so each element is cast to ProviderDT, and any other kind of
        // element would end the test with a ClassCastException.
        Iterator provsIter = mPtlManager.getPortletProviders();
        while (provsIter.hasNext()) {
            ProviderDT provider = (ProviderDT)provsIter.next();
            Assert.assertNotNull("Returned provider object is null",
                                 provider);
            Assert.assertNotNull("Provider ID cannot be null",
                                 provider.getId());
            Assert.assertNotNull("Provider name cannot be null",
                                 provider.getName());
            // Only types 1 and 2 pass, matching the two registration kinds run above.
            Assert.assertTrue("Provider type not supported",
                              provider.getType() == 1 ||
                              provider.getType() == 2);
            Assert.assertNotNull("Provider connection ID cannot be null",
                                 provider.getProducerConnectionId());
            Assert.assertNotNull("PortletProviderManager of provider cannot be null",
                                 provider.getPortletProviderManager());
            Assert.assertNotNull("Offered portlets cannot be null",
                                 provider.getOfferedPortlets());
        }
    }

    /**
     * Refresh the data of every registered provider.
     */
    @Test
    public void testRefresh() throws Exception {
        ProducerRegistrationTestUtil regTestUtil =
            new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
        regTestUtil.executeWebProducerRegistration(1);
        regTestUtil.executeWsrpProducerRegistration(1);
        // No assertions follow, so this test passes as long as no refresh call throws.
        Iterator provsIter = mPtlManager.getPortletProviders();
        while (provsIter.hasNext()) {
            ProviderDT provider = (ProviderDT)provsIter.next();
            provider.refresh();
        }
    }
    
    /**
     * Test updating the producer registration information of the provider
     */
    @Test
    public void testRegistrationUpdate() throws Exception {
        ProducerRegistrationTestUtil regTestUtil =
            new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
        regTestUtil.executeWebProducerRegistration(1);
        regTestUtil.executeWsrpProducerRegistration(1);
        Iterator provsIter = mPtlManager.getPortletProviders();
        while (provsIter.hasNext()) {
            ProviderDT provider = (ProviderDT)provsIter.next();
            // The concrete info class must match the provider's type, so it is picked per provider
            // before any shared setters run.
            ProviderRegistrationInfoDT providerRegInfo = null;
            // type 1 is a web provider, anything else is treated as WSRP (type 2)
            if (provider.getType() == 1) {
                providerRegInfo = new WebProviderRegistrationInfoDT();
                providerRegInfo.setProviderType(1);
            } else {
                providerRegInfo = new WSRPProducerRegistrationInfoDT();
                providerRegInfo.setProviderType(2);
            }
            // Reusing the existing id makes update act on the same provider instead of describing
            // a new one.
            providerRegInfo.setProviderId(provider.getId());
            // The suffix is appended to the current name, so a name like "P" becomes "P_update3"
            // and the endsWith check below can detect the change.
            providerRegInfo.setProviderName(provider.getName() + "_update3");
            providerRegInfo.setRegistered(true);
            provider.update(providerRegInfo);
            // The provider is fetched again by id so the check sees what the manager now holds,
            // not just the object that was updated.
            ProviderDT afterUpdateProvider = mPtlManager.getPortletProvider(provider.getId());
            Assert.assertTrue("Provider name was not updated as expected", afterUpdateProvider.getName().endsWith("_update3"));
            System.out.println("testUpdateProducerRegistration, updated3 provider name "+afterUpdateProvider.getName());
        }
    }
}
