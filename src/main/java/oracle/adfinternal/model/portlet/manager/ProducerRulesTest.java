/*
 * Tests, under JDevRunner, the rules that the provider and connection managers inherited from
 * DTTestCase apply when they name, check and refresh producers. Only testUniqueNameSkipsTakenNames
 * registers producers first, so that the name generator has names to skip.
 */
package oracle.adfinternal.model.portlet.manager;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.adfdtinternal.model.portlet.utils.PortletJDevDTUtils;
import oracle.adfinternal.model.portlet.manager.utils.PortletUtils;
import oracle.jdeveloper.test.JDevRunner;
import oracle.portlet.client.container.PortletConnectionException;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The rules the registrations rest on: ids, names, producer kinds and connection types.
 */
@RunWith(JDevRunner.class)
public class ProducerRulesTest extends DTTestCase
{
  @Test
  public void testValidIds()
  {
    // A space and '-' are neither letters nor digits, so each becomes '_'.
    Assert.assertEquals("My_Producer_1", PortletUtils.toValidIDStr("My Producer-1"));
    // Every character is kept, but the id would start with a digit, so a leading '_' is inserted.
    Assert.assertEquals("_9lives", PortletUtils.toValidIDStr("9lives"));
  }

  @Test
  public void testUniqueNameSkipsTakenNames() throws Exception
  {
    new ProducerRegistrationTestUtil(mPtlManager, mConnManager).executeWebProducerRegistration(2);
    // After two web producers, the next web name (type 1) is expected to be number 3, while the
    // first WSRP name (type 2) is still 1.
    Assert.assertEquals("WebPortletProducer3", PortletJDevDTUtils.generateUniqueProviderName(mPtlManager, 1, null, false));
    Assert.assertEquals("WsrpPortletProducer1", PortletJDevDTUtils.generateUniqueProviderName(mPtlManager, 2, null, false));
  }

  @Test
  public void testWrongKindOfProducerRefused() throws Exception
  {
    WebProviderConnectionInfoDT web = ProducerConnectionUtil.createWebConnectionInfo(ProducerURL.WSRP_v2_PRODUCER_URL);
    mConnManager.createWebProducerConnection(web, "web");
    // validateConnection adds at most one message, because a single try covers both the lookup and
    // the check, so this only asserts that some problem was found.
    Assert.assertEquals(1, web.validateConnection(mConnManager.getPortletProviderManagerContext().getConnectionsContext(), true).size());
    Assert.assertNull("a web connection read as WSRP", mConnManager.getProducerConnection(web.getId(), 2));
    try
    {
      // The reverse case: a WSRP connection on a web producer's URL must be refused when it is
      // created.
      mConnManager.createWSRPProducerConnection(ProducerConnectionUtil.createWsrpConnectionInfo(ProducerURL.WEB_PRODUCER_URL), "wsrp");
      Assert.fail("web producer taken for WSRP");
    }
    catch (PortletConnectionException e)
    {
      // expected
    }
  }

  @Test
  public void testUnknownProviderRefused() throws Exception
  {
    try
    {
      mPtlManager.refreshPortletProvider("none");
      Assert.fail("refreshed a provider that is not registered");
    }
    catch (PortletConnectionException e)
    {
      // expected
    }
  }
}
