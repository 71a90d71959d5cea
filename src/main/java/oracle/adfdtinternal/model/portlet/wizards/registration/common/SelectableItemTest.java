/*
 * Checks that a SelectableItem built from an id and a display name returns the id from getId and
 * the display name from toString, for two separate items.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.common;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class SelectableItemTest 
  extends DTTestCase
{
  /**
   * Tests all the public methods of the SelectableItem class
   * 
   * @throws Exception
   */
  @Test
  public void testCreation() throws Exception
  {
    SelectableItem menuItem1 = new SelectableItem("id1", "displayName1");
    Assert.assertNotNull(menuItem1);
    Assert.assertEquals("id1", menuItem1.getId());
    //testing toString()
    Assert.assertEquals("displayName1", menuItem1.toString());
    
    // A second item with other values makes sure each instance reports its own arguments, so a
    // getter returning a fixed value would fail here.
    SelectableItem menuItem2 = new SelectableItem("id2", "displayName2");
    Assert.assertNotNull(menuItem2);
    Assert.assertEquals("id2", menuItem2.getId());
    //testing toString()
    Assert.assertEquals("displayName2", menuItem2.toString());
  }
}
