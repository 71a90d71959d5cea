/*
 * Plain holder for the objects a JDeveloper test setup creates. It has one getter and setter pair
 * per field and no checks, so any value, null included, is stored as given. DTTestCase fills it in
 * two stages: commonSetup sets the fixture, workspace, name, project and IDE context; then the
 * application or resource-palette setup sets the DT context and both managers. Until that second
 * stage, those three getters return null.
 */
package oracle.adfdtinternal.model.portlet;

import oracle.adfdtinternal.model.portlet.context.JdevDTContext;
import oracle.adfinternal.model.portlet.manager.PortletProviderManager;
import oracle.adfinternal.model.portlet.manager.ProducerConnectionManager;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.test.JDevFixture;

/**
 * This class is a holder for a variety of objects needed for regression tests from *within* JDeveloper.
 * 
 * 
 */
public class DTTestContext
{
    // data members
    private Project mProject;
    private Workspace mWorkspace;
    private JDevFixture mJdevFixture;
    private Context mIdeContext;
    /**
     * Holds whatever string the caller passes; DTTestCase passes the workspace URL as a string.
     */
    private String mWorkspaceName;
    private JdevDTContext mJdevDTContext;
    private PortletProviderManager mPtlManager;
    /**
     * DTTestCase takes this from the stored PortletProviderManager, but this class does not check
     * that the two belong together.
     */
    private ProducerConnectionManager mConnManager;

    public void setProject(Project project)
    {
        mProject = project;
    }

    public Project getProject()
    {
        return mProject;
    }

    public void setWorkspace(Workspace workspace)
    {
        mWorkspace = workspace;
    }

    public Workspace getWorkspace()
    {
        return mWorkspace;
    }

    public void setJdevFixture(JDevFixture jdevFixture)
    {
        mJdevFixture = jdevFixture;
    }

    public JDevFixture getJdevFixture()
    {
        return mJdevFixture;
    }

    public void setIdeContext(Context ideContext)
    {
        mIdeContext = ideContext;
    }

    public Context getIdeContext()
    {
        return mIdeContext;
    }

    public void setWorkspaceName(String name)
    {
        mWorkspaceName = name;
    }

    public String getWorkspaceName()
    {
        return mWorkspaceName;
    }

    public void setJdevDTContext(JdevDTContext jdevDTContext)
    {
        mJdevDTContext = jdevDTContext;
    }

    public JdevDTContext getJdevDTContext()
    {
        return mJdevDTContext;
    }

    public void setPtlManager(PortletProviderManager ptlManager)
    {
        mPtlManager = ptlManager;
    }

    public PortletProviderManager getPtlManager()
    {
        return mPtlManager;
    }

    public void setConnManager(ProducerConnectionManager connManager)
    {
        mConnManager = connManager;
    }

    public ProducerConnectionManager getConnManager()
    {
        return mConnManager;
    }
}
