/*
 * Registers a producer, then builds a WSRPProducerUserPanel for each producer the manager lists
 * and checks that it offers a default component. Unlike the other panel tests, no unregistered
 * producer is covered.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import java.awt.Component;
import java.util.List;

import oracle.adfdtinternal.model.portlet.context.JdevDTContext;
import oracle.adfinternal.model.portlet.manager.ProviderDT;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class WSRPProducerUserPanelTest extends WSRPPanelTestCase
{
  @Test
  public void testPanelInit()
    throws Exception
  {
    // do one; registration
    registerProducer();
    List producerIds = mPtlManager.getPortletProducerIds();
    for(int i = 0; i < producerIds.size(); i++)
    {
      // registered providers
      ProviderDT producer = 
        mPtlManager.getPortletProvider((String)producerIds.get(i));
      Assert.assertNotNull(producer);
      // The manager's context is cast to JdevDTContext, so any other context type fails the test
      // with a ClassCastException.
      WSRPProducerUserPanel panel = new WSRPProducerUserPanel(producer, 
                                                              (JdevDTContext)mPtlManager.getContext());
      Assert.assertNotNull(panel);
      testPanelFields(panel);
    }
  }
  
  private void testPanelFields(WSRPProducerUserPanel panel)
    throws Exception
  {
    Component comp = panel.getDefaultComponent();
    Assert.assertNotNull(comp);
    
    // The selected roles are read but not asserted.
    panel.getSelectedRoles();
  }
}
