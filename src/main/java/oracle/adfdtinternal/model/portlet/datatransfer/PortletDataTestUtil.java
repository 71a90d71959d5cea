/*
 * Wraps a PortletData built either from a palette PortletNode or from portlet and provider
 * definitions plus parameter values; executeTest checks that the data exists and that its id,
 * name, title and connection id are all non-null.
 */
package oracle.adfdtinternal.model.portlet.datatransfer;

import java.util.Map;

import junit.framework.TestCase;

import oracle.adfdtinternal.model.portlet.nodes.PortletNode;
import oracle.adfinternal.model.portlet.manager.PortletDT;
import oracle.adfinternal.model.portlet.manager.ProviderDT;

/**
 * Test util for basic portlet data.
 */
public class PortletDataTestUtil extends TestCase {
    private PortletData mPortletData = null;


    public PortletDataTestUtil(PortletNode portletNode) {
        mPortletData = new PortletData(portletNode);
    }

    public PortletDataTestUtil(PortletDT portletDT, ProviderDT providerDT, Map<String, String> paramValues) {
        mPortletData = new PortletData(portletDT, providerDT, paramValues);
    }

    public void executeTest() throws Exception {
        assertNotNull(mPortletData);
        testGetters(mPortletData);
    }

    /**
     * The first null getter fails the test, so the getters after it are not checked.
     */
    private void testGetters(PortletData portletData) throws Exception {
        assertNotNull(portletData.getPortletId());
        assertNotNull(portletData.getPortletName());
        assertNotNull(portletData.getPortletTitle());
        assertNotNull(portletData.getConnectionID());
    }

}
