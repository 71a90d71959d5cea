/*
 * Checks that the inherited application setUp leaves every field it fills non-null, including the
 * fixture's data directory and the three objects from applicationSetup.
 */
package oracle.adfdtinternal.model.portlet;

import oracle.jdeveloper.test.JDevRunner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class DTTestCaseTest extends DTTestCase
{
    
    @Test
    public void testSetUpDTTestCase()
    throws Exception
    {
        Assert.assertNotNull(mJdevFixture);
        Assert.assertNotNull(mWorkspace);
        Assert.assertNotNull(mProject);
        // Depends on the data-files resource being found beside DTTestCase when commonSetup runs.
        Assert.assertNotNull(mJdevFixture.getDataDirectory());
        
        Assert.assertNotNull(mIdeContext);
        
        Assert.assertNotNull(mWorkspaceName);
        
        Assert.assertNotNull(mJdevDTContext);
        Assert.assertNotNull(mPtlManager);
        Assert.assertNotNull(mConnManager);
    }
}
