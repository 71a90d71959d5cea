/*
 * Makes the same property reads as JdevRunnerTest, but as a JUnit 3 TestCase without JDevRunner.
 */
package oracle.adfdtinternal.model.portlet;

import junit.framework.TestCase;

public class NoJdevRunnerTest
extends TestCase
{
    public void test1()
    throws Exception
    {
        System.getProperty("oracle.home");
        System.getProperty("ide.home");
        System.getProperty("portlet.dt");
    }
}
