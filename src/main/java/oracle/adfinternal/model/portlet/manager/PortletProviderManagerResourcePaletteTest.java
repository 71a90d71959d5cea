package oracle.adfinternal.model.portlet.manager;

import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Runs every PortletProviderManagerTest case against a manager set up for the resource palette.
 */
@RunWith(JDevRunner.class)
public class PortletProviderManagerResourcePaletteTest extends PortletProviderManagerTest
{  
  /**
   * This replaces the inherited setUp, so only the resource palette setup runs before each test.
   */
  @Override
  @Before
  public void setUp() throws Exception
  {
    // use super.setUpForResourcePalette(); if the derived class want to override
    // some parts of resouce palette specific set up and
    // add more set up.
    setUpForResourcePalette();
  }

  /**
   *  Delete all providers first, so that no providers remain
   *  when the provider list is checked.
   *  @throws Exception
   */
  @Override
  @Test
  public void testGetPortletProvidersEmpty() throws Exception
  {
    // testProducerDelete registers producers and then deletes every provider. This leaves the list
    // empty before the base empty check runs.
    testProducerDelete();
    super.testGetPortletProvidersEmpty();
  }
  
  /**
   * This test only works for resource palette
   * @throws Exception
   */
  @Override
  @Test
  public void testGetInstance() throws Exception
  {
    // mPtlManager must have been retrieved using id in the setup
    PortletProviderManager ptlManager = 
      PortletProviderManager.getInstance(
            RescatContext.getInstance().getRcInstance().getInstanceId());
    
    // The manager looked up by the resource palette instance id must equal the one set up in
    // mPtlManager.
    Assert.assertNotNull("Could not retrieve PortletProviderManager using name", ptlManager);
    Assert.assertEquals("PortletProviderManager retrieved using name is not the expected one", 
                        mPtlManager, ptlManager);
  }
}
