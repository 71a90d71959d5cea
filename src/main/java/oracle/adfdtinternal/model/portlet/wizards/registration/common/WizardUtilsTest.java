package oracle.adfdtinternal.model.portlet.wizards.registration.common;

import java.util.List;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class WizardUtilsTest 
  extends DTTestCase
{
  
  /**
   * Test if the external apps are returned.
   * 
   * @throws Exception
   */
  @Test
  public void testGetExternalApps() throws Exception
  {
    // Both null and an empty list count as no external apps. Any external app defined in the IDE
    // context makes this test fail.
    List<String> extApps = WizardUtils.getExternalApps(mIdeContext);
    Assert.assertTrue(extApps==null ||
                      (extApps!=null && extApps.size()==0));
  }
  
  /**
   * Test if the length of a string is validated correctly.
   * 
   * @throws Exception
   */
  @Test
  public void testStringLengthValidation() throws Exception
  {
    // These cases require inclusive bounds. Length 3 passes for 1..3 and length 1 passes for 1..2.
    // Length 5 is above 3 and length 2 is below 3.
    Assert.assertTrue(WizardUtils.hasValidLength("abc",1,3));
    Assert.assertFalse(WizardUtils.hasValidLength("abcde",1,3));
    Assert.assertTrue(WizardUtils.hasValidLength("a",1,2));
    Assert.assertFalse(WizardUtils.hasValidLength("ab",3,4));
  }
  
  /**
   * Test if the nature of a string is validated correctly.
   * 
   * @throws Exception
   */
  @Test
  public void testAlphanumericString() throws Exception
  {
    // Only letters and digits pass. A symbol such as & or * anywhere in the string makes it fail.
    Assert.assertTrue(WizardUtils.isAlphanumeric("123456abcd89"));
    Assert.assertFalse(WizardUtils.isAlphanumeric("&123*"));
  }
}
