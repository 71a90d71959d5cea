/*
 * Tests two steps of PortletAS11ProjectMigrator on files copied into the inherited test project.
 * The web.xml test copies a sample descriptor and calls deleteWSRPServiceRefEntries on the
 * project. It then opens the file through an XML model and checks that getServiceRefNode finds
 * neither WSRP service reference. The data bindings test copies three .cpx variants and passes
 * each one to removeDuplicatePortletDTFactory. It passes as long as none of those calls throws.
 */
package oracle.adfdtinternal.model.portlet.migration;

import java.io.File;
import java.net.URL;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

@RunWith(JDevRunner.class)
public class PortletAS11ProjectMigratorTest extends DTTestCase
{

    @Test
    public void testWebXml10132Migration() throws Exception
    {
        // The copy goes to the same relative path that the file URL below rebuilds from the
        // project base directory.
        addResourceToApplication("web_10132.xml", "public_html/WEB-INF/web.xml");
        
        PortletAS11ProjectMigrator migrator = new PortletAS11ProjectMigrator();
        migrator.deleteWSRPServiceRefEntries(mProject);
        
        // The file is opened by URL after deleteWSRPServiceRefEntries returns, so the assertions
        // inspect the descriptor as the migrator left it.
        URL fileUrl = new URL("file://" + mProject.getBaseDirectory() + File.separator + "public_html/WEB-INF/web.xml");

        Node wsrpV1ServiceRefNode = null;
        Node wsrpV2ServiceRefNode = null;

        XMLSourceNode xmlSourceNode = new XMLSourceNode(fileUrl);
        XmlModel webXmlModel = XMLSourceNode.getXmlContext(new Context(xmlSourceNode)).getModel();
        try
        {
            // The read lock is held while the DOM is queried. The finally block releases it even
            // when an assertion fails, so a failing check does not leave the model locked.
            webXmlModel.getDomModel().acquireReadLock();
            Document webXmlDoc = webXmlModel.getDocument();
            // A null result means the document has no service reference with that name after
            // migration.
            wsrpV1ServiceRefNode = migrator.getServiceRefNode(webXmlDoc, "service/WSRPServiceRefV1");
            Assert.assertNull(wsrpV1ServiceRefNode);
            wsrpV2ServiceRefNode = migrator.getServiceRefNode(webXmlDoc, "service/WSRPServiceRefV2");
            Assert.assertNull(wsrpV2ServiceRefNode);
        } finally
        {
            webXmlModel.getDomModel().releaseReadLock();
        }        
        
    }

    @Test
    public void testRemoveDuplicatePortletDTFactory() throws Exception
    {
        PortletAS11ProjectMigrator migrator = new PortletAS11ProjectMigrator();
        
        addResourceToApplication("DataBindings_dupPortletDTFactory.cpx",
                                 "adfmsrc/view/DataBindingsDup.cpx");
        URL fileUrl =
                new URL("file://" + mProject.getBaseDirectory() + File.separator +
                        "adfmsrc/view/DataBindingsDup.cpx");
        // This is the file with duplicate factories; no assertion follows, so the case passes when
        // the call completes without an exception.
        migrator.removeDuplicatePortletDTFactory(fileUrl);
        
  
        addResourceToApplication("DataBindings_onePortletDTFactory.cpx",
                                 "adfmsrc/view/DataBindingsOne.cpx");
        URL fileUrl2 =
                new URL("file://" + mProject.getBaseDirectory() + File.separator +
                        "adfmsrc/view/DataBindingsOne.cpx");
        // The single-factory file is run through the same call.
        migrator.removeDuplicatePortletDTFactory(fileUrl2);
  
        addResourceToApplication("DataBindings_noPortletDTFactory.cpx",
                                 "adfmsrc/view/DataBindingsNone.cpx");
        URL fileUrl3 =
                new URL("file://" + mProject.getBaseDirectory() + File.separator +
                        "adfmsrc/view/DataBindingsNone.cpx");
        // The file with no factory is the empty case; it too must be handled without an exception.
        migrator.removeDuplicatePortletDTFactory(fileUrl3);
    }

}
