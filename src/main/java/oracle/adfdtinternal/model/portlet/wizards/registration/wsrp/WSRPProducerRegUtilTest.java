package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import java.util.Iterator;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.adfinternal.model.portlet.manager.ProducerRegistrationTestUtil;
import oracle.adfinternal.model.portlet.manager.ProviderDT;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class WSRPProducerRegUtilTest extends DTTestCase
{
  /**
   * Registers one producer, passing the value WSRPPanelTestCase uses as WIZARD_MODE_REGISTRATION.
   * It then checks every WSRPProducerRegUtil lookup against each provider the manager reports.
   */
  @Test
  public void testFindProducer()
    throws Exception
  {
    // register a producer
    ProducerRegistrationTestUtil regTestUtil = 
      new ProducerRegistrationTestUtil(mPtlManager, mConnManager);
    regTestUtil.executeWsrpProducerRegistration(1);
    
    // initialize producer registration util
    WSRPProducerRegUtil regUtil = new WSRPProducerRegUtil(mIdeContext);
    Iterator provsIter = mPtlManager.getPortletProviders();
    
    // Fails early with a message if no providers exist, since otherwise the loop below would pass
    // without checking anything.
    Assert.assertTrue("There are no registered producers", provsIter.hasNext());
    
    // test producer registration info util methods
    while(provsIter.hasNext())
    {
      // get registered producer info
      ProviderDT provFromIter = (ProviderDT)provsIter.next();
      
      // see if this is a registered producer
      ProviderDT provFromUtil = 
        regUtil.findProducer(provFromIter.getId());
      Assert.assertNotNull(provFromUtil);
      Assert.assertEquals(provFromIter.getId(), provFromUtil.getId());

      // try calling with an incorrect id
      ProviderDT bogusProv = 
        regUtil.findProducer(provFromIter.getId() + "bogus");
      Assert.assertNull(bogusProv);
      
      // get connection id for registered producer
      String connId = provFromIter.getProducerConnectionId();
      Assert.assertNotNull(connId);
      
      // see if producer is registered based on connection id
      ProviderDT provFromConn = 
        regUtil.findProducerFromConn(connId);
      Assert.assertNotNull(provFromConn);
      Assert.assertEquals(provFromIter.getProducerConnectionId(), 
                          provFromConn.getProducerConnectionId());
      
      // determine whether this portlet producer is registered in app
      Assert.assertTrue(regUtil.isProducerRegisteredInApp(provFromConn.getId()));
      
      // see if producer is registered for this app
      ProviderDT appProvFromConnInfo = 
        regUtil.findProducerInApp(connId);
      Assert.assertNotNull(appProvFromConnInfo);
    }
  }
}
