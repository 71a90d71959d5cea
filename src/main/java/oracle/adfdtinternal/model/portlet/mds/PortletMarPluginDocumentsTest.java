/*
 * Tests PortletMarPlugin against the application's portlet MDS store. Documents written under the
 * export folder are listed by their MDS path unless the MAR entry list already holds them.
 * Providers registered or deleted through the portlet manager appear in, or drop from, the MAR
 * documents.
 */
package oracle.adfdtinternal.model.portlet.mds;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.logging.Logger;

import oracle.adfdtinternal.model.portlet.DTConfigTestCase;
import oracle.adfdtinternal.model.portlet.config.PortletConfigurator;
import oracle.adfinternal.model.portlet.manager.PortletProviderManager;
import oracle.adfinternal.model.portlet.manager.ProducerRegistrationTestUtil;
import oracle.jdeveloper.deploy.DeployShell;
import oracle.jdeveloper.test.JDevRunner;
import oracle.mds.dt.packaging.MarEntry;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class PortletMarPluginDocumentsTest extends DTConfigTestCase
{
  @Test
  public void testStoreDocumentsNotYetInMar() throws Exception
  {
    // Configuring adf-config.xml first maps the portlet namespace to the workspace's mds folder,
    // which the next assertion checks.
    new PortletConfigurator().configureAdfConfigForADFPortlet(mConfigCtx);
    PortletMDSInstance mds = new PortletMDSInstance(mIdeContext);
    Assert.assertEquals(new File(mWorkspace.getBaseDirectory(), "mds").getAbsolutePath(), mds.getPath());
    File doc = new File(mds.getExportPath(), "P1/producer.xml");
    doc.getParentFile().mkdirs();
    Files.write(doc.toPath(), "<producer/>".getBytes());
    Files.write(new File(mds.getExportPath(), "old.xml").toPath(), "<x/>".getBytes());

    List<MarEntry> present = new ArrayList<MarEntry>();
    // old.xml is already in the MAR, so only producer.xml should come back.
    present.add(new MarEntry("/oracle/adf/portlet/old.xml"));
    List<MarEntry> added = new PortletMarPlugin().getAdditionalDocumentsToInclude(
      new DeployShell(mIdeContext, Logger.getAnonymousLogger()), present);
    Assert.assertEquals(1, added.size());
    // The file mds/oracle/adf/portlet/P1/producer.xml is named by the namespace plus its path
    // inside the export folder.
    Assert.assertEquals("/oracle/adf/portlet/P1/producer.xml", added.get(0).getDocumentName());
  }

  @Test
  public void testRegisteredProvidersAreDocumentsOfTheMar() throws Exception
  {
    ProducerRegistrationTestUtil util = new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
    util.executeWebProducerRegistrationWithConfig(1, mConfigCtx);
    util.executeWsrpV2ProducerRegistration(1);
    List<String> ids = mPtlManager.getPortletProducerIds();
    // One web producer and one WSRP v2 producer were registered, so there are two ids, each with
    // one provider document.
    Assert.assertEquals(2, ids.size());
    TreeSet<String> expected = new TreeSet<String>();
    for (String id : ids)
      expected.add("/oracle/adf/portlet/" + id + "/" + PortletProviderManager.PROVIDER_DOCUMENT);
    Assert.assertEquals(expected, marDocuments());

    // Deleting a provider removes its document from the store, so the next listing lacks it.
    mPtlManager.deletePortletProvider(ids.get(0));
    expected.remove("/oracle/adf/portlet/" + ids.get(0) + "/" + PortletProviderManager.PROVIDER_DOCUMENT);
    Assert.assertEquals(expected, marDocuments());
  }

  private TreeSet<String> marDocuments()
  {
    TreeSet<String> names = new TreeSet<String>();
    // An empty entry list means every document in the store is reported.
    for (MarEntry e : new PortletMarPlugin().getAdditionalDocumentsToInclude(
           new DeployShell(mIdeContext, Logger.getAnonymousLogger()), new ArrayList<MarEntry>()))
      names.add(e.getDocumentName());
    return names;
  }
}
