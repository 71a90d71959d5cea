package oracle.adfdtinternal.model.portlet.resource;

import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class ResourceBundleTest {

  /**
   * Fails if the base class cannot be loaded or declares no fields; the _ja translation is checked
   * only when that class exists.
   */
  private void validateResourceBundleClass(String className) throws ClassNotFoundException {
    Class usClass = Class.forName (className);
    Class jaClass = null;
    try {
        jaClass = Class.forName (className+"_ja");
    }
    catch (ClassNotFoundException c)  {
        // A missing Japanese class is only reported, so a build without translations still passes.
        System.out.println (className+"_ja not found, translation tests not run!");
    }

    /*
     * Check to make sure the base class is loadable.
     */
    Assert.assertNotNull (className+" [us]", usClass);

    /*
     * Check to make sure the base class has some messages, which should NEVER be 0!
     */
    System.out.println (className+" fields: "+usClass.getDeclaredFields().length);
    // getDeclaredFields counts fields of every visibility but not inherited ones.
    Assert.assertFalse (className+" has one or more fields", usClass.getDeclaredFields().length==0);

    /*
     * Check translation class (if applicable) to make sure that has messages.
     */
    if (jaClass!=null) {
      Assert.assertNotNull (className+" [ja]", jaClass);
      Assert.assertFalse (className+"[ja] has one or more fields", jaClass.getDeclaredFields().length==0);
    }
    
  }

  @Test
  public void testExtResBundle() throws Exception {
    validateResourceBundleClass("oracle.adfdtinternal.model.portlet.resource.ExtRes");
  }

  @Test
  public void testModelResBundle() throws Exception {
    validateResourceBundleClass("oracle.adfinternal.model.portlet.manager.resource.ModelRes");
  }

}
