package oracle.adfdtinternal.model.portlet.wizards.registration.web;

import java.util.Iterator;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.adfinternal.model.portlet.manager.ProducerRegistrationTestUtil;
import oracle.adfinternal.model.portlet.manager.ProviderDT;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Tests the WebProducerRegUtil class
 */
@RunWith(JDevRunner.class)
public class WebProducerRegUtilTest 
  extends DTTestCase
{
  /**
   * Tests the findProducer methods of the helper class.
   * 
   * @throws Exception
   */
  @Test
  public void testFindProducer() throws Exception
  {
    //first register a producer, so it also exists in the application
    ProducerRegistrationTestUtil regTestUtil = new ProducerRegistrationTestUtil(
      mPtlManager, mConnManager);
    // Registration comes first so that the iterator below is not empty.
    regTestUtil.executeWebProducerRegistration(1);
    
    WebProducerRegUtil regUtil = new WebProducerRegUtil(mIdeContext);
    
    //check if there are registered producers first
    Iterator provsIter = mPtlManager.getPortletProviders();
    Assert.assertTrue("There are no registered producers", provsIter.hasNext());
    
    //check if the producer can and can't be found
    while (provsIter.hasNext())
    {
      ProviderDT provFromIter = (ProviderDT)provsIter.next();
      
      //find by provider id
      ProviderDT provFromUtil = regUtil.findProducer(provFromIter.getId());
      Assert.assertNotNull(provFromUtil);
      Assert.assertEquals(provFromIter.getId(), provFromUtil.getId());
      
      //find a non-existent producer
      ProviderDT bogusProv = regUtil.findProducer(provFromIter.getId()+"bogus");
      Assert.assertNull(bogusProv);
      
      String connId = provFromIter.getProducerConnectionId();
      Assert.assertNotNull(connId);
      
      //find provider from connection id
      ProviderDT provFromConn = regUtil.findProducerFromConn(connId);
      Assert.assertNotNull(provFromConn);
      Assert.assertEquals(provFromIter.getProducerConnectionId(),
                          provFromConn.getProducerConnectionId());
      
      //find provider from it's provider id --> returns a boolean
      Assert.assertTrue(regUtil.isProducerRegisteredInApp(provFromConn.getId()));
      
      //find Producer from connection info
      ProviderDT appProvFromConnInfo = regUtil.findProducerInApp(connId);
      Assert.assertNotNull(appProvFromConnInfo);
    }
  }
}
