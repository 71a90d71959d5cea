/*
 * Runs under JDevRunner, reads three system properties and asserts nothing, so it passes whenever
 * the runner starts and the reads do not throw.
 */
package oracle.adfdtinternal.model.portlet;

import oracle.jdeveloper.test.JDevRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class JdevRunnerTest
{
    @Test
    public void test1()
        throws Exception
    {
        System.getProperty("oracle.home");
        System.getProperty("ide.home");
        System.getProperty("portlet.dt");
    }
}
