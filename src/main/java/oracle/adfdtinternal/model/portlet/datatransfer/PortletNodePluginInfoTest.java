/*
 * Builds a ClonedPortletDataInfo, typed as PortletNodePluginInfo, from the first PDK portlet node
 * and the XML context of a generated JSPX page. Both tests check that the object exists, and the
 * second also checks for a data flavor and a positive suitability rank.
 */
package oracle.adfdtinternal.model.portlet.datatransfer;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.adfdtinternal.model.portlet.nodes.PortletNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class PortletNodePluginInfoTest extends DTTestCase {

    @Test
    public void testContructor() throws Exception {

        DataTransferTestUtil dataUtil = new DataTransferTestUtil(getDTTestContext());
        // The XML context is created before the nodes; the call also points the shared IDE context
        // at the new page.
        JDevXmlContext jspxXmlCtx = dataUtil.getXmlContext();
        
        // Registers producers and fills the node arrays; index 0 holds the first node of producer
        // type 1.
        dataUtil.createPortletNodesForPalette();
        PortletNode[] pdkPortlets = dataUtil.getPdkPortletNodes();

        PortletNodePluginInfo portletNodePluginInfo =
            new ClonedPortletDataInfo(getIdeContext(), jspxXmlCtx, pdkPortlets[0], null, 1);

        Assert.assertNotNull(portletNodePluginInfo);
    }

    @Test
    public void testSimpleGetters() throws Exception {

        DataTransferTestUtil dataUtil = new DataTransferTestUtil(getDTTestContext());
        JDevXmlContext jspxXmlCtx = dataUtil.getXmlContext();
        
        dataUtil.createPortletNodesForPalette();
        PortletNode[] pdkPortlets = dataUtil.getPdkPortletNodes();

        PortletNodePluginInfo portletNodePluginInfo =
            new ClonedPortletDataInfo(getIdeContext(), jspxXmlCtx, pdkPortlets[0], null, 1);

        Assert.assertNotNull(portletNodePluginInfo);

        Assert.assertNotNull(portletNodePluginInfo.getDataFlavor());

        // The rank is a float and must be strictly greater than zero.
        Assert.assertTrue(portletNodePluginInfo.getSuitabilityRank() > 0.0f);
    }

}
