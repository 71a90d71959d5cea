package oracle.adfdtinternal.model.portlet.nodes;

import junit.framework.TestCase;

/**
 * The PortletNodeTestUtil is a test utility class for PortletNode objects.
 */
public class PortletNodeTestUtil extends TestCase
{
  // The PortletNode to test.
  private PortletNodeImpl mPortletNode;

  /**
   * Construct a PortletNodeTestUtil.
   * @param portletNode Node to test.
   */
  public PortletNodeTestUtil(PortletNodeImpl portletNode)
  {
    // The node is not null-checked here; executeTest asserts it before any getter is called.
    mPortletNode = portletNode;
  }

  /**
   * Execute the tests.
   */
  public void executeTest() throws Exception
  {
    // Sanity test the node
    assertNotNull(mPortletNode);
    
    // Test Description
    testDescription();

    // Test GetConnectionId
    testGetConnectionId();

    // Test GetCreatedBy
    testGetCreatedBy();
    
    // Test GetCreationDate
    testGetCreationDate();

    // Test Icon
    testGetIcon();
    
    // Test ID
    testGetId();
    
    // Test Modes
    testGetModes();

    // Test Name
    testGetName();

    // Test ProducerType
    testGetProducerType();

    // Test ProviderId
    testGetProviderId();

    // Test Short Label
    testGetShortLabel();

    // Test Short Title
    testGetShortTitle();

    // Test ThumbnailImageUrl
    testGetThumbnailImageUrl();

    // Test GetTitle
    testGetTitle();

    // Test GetTooltipText
    testGetTooltipText();
    
    // Test GetUpdateDate
    testGetUpdateDate();

    // Test GetUpdatedBy
     testGetUpdatedBy();
    
    // Test GetUrl
    testGetURL();

    // Test Window States
    testGetWindowStates();
  }


  /**
   * Test the PortletNode getConnectionId method.
   */
  private void testGetConnectionId() throws Exception
  {
    // The connection ID must not be null. The getters marked "May be NULL" are only called, so
    // they fail only by throwing.
    assertNotNull(mPortletNode.getConnectionId());
  }

  /**
   * Test the PortletNode getCreatedBy method.
   */
  private void testGetCreatedBy() throws Exception
  {
    // May be NULL
    mPortletNode.getCreatedBy();
  }

  /**
   * Test the PortletNode getCreationDate method.
   */
  private void testGetCreationDate() throws Exception
  {
    // May be NULL
    mPortletNode.getCreationDate();
  }

  /**
   * Test the PortletNode getDescription method.
   */
  private void testDescription() throws Exception
  {
    // May be NULL
    mPortletNode.getDescription();
  }

  /**
   * Test the PortletNode getIcon method.
   */
  private void testGetIcon() throws Exception
  {
    // May be NULL
    mPortletNode.getIcon();
  }

  /**
   * Test the PortletNode getId method.
   */
  private void testGetId() throws Exception
  {
    // May not be NULL
    assertNotNull(mPortletNode.getId());
  }

  /**
   * Test the PortletNode getModes method.
   */
  private void testGetModes() throws Exception
  {
    // May be NULL
    mPortletNode.getModes();
  }

  /**
   * Test the PortletNode getName method.
   */
  private void testGetName() throws Exception
  {
    // May not be NULL
    assertNotNull(mPortletNode.getName());
  }

  /**
   * Test the PortletNode getProducerType method.
   */
  private void testGetProducerType() throws Exception
  {
    // Ensure it's either 1 or 2
    int producerType = mPortletNode.getProducerType();
    // Any producer type other than 1 or 2 fails the test. The getters before and after this one do
    // not depend on its result.
    assertTrue ( (producerType == 1) || (producerType == 2) );
  }

  /**
   * Test the PortletNode getProviderId method.
   */
  private void testGetProviderId() throws Exception
  {
    // May not be NULL
    assertNotNull(mPortletNode.getProviderId());
  }

  /**
   * Test the PortletNode getShortLabel method.
   */
  private void testGetShortLabel() throws Exception
  {
    // May be NULL
    mPortletNode.getShortLabel();
  }

/**
   * Test the PortletNode getShortTitle method.
   */
  private void testGetShortTitle() throws Exception
  {
    // May be NULL
    mPortletNode.getShortTitle();
  }

  /**
   * Test the PortletNode getThumbnailImageUrl method.
   */
  private void testGetThumbnailImageUrl() throws Exception
  {
    // May be NULL
    mPortletNode.getThumbnailImageUrl();
  }

  /**
   * Test the PortletNode getTitle method.
   */
  private void testGetTitle() throws Exception
  {
    // May not be NULL
    assertNotNull(mPortletNode.getTitle());
  }

  /**
   * Test the PortletNode getTooltipText method.
   */
  private void testGetTooltipText() throws Exception
  {
    // May be NULL
    mPortletNode.getToolTipText();
  }

  /**
   * Test the PortletNode getUpdateDate method.
   */
  private void testGetUpdateDate() throws Exception
  {
    // May be NULL
    mPortletNode.getUpdateDate();
  }

  /**
   * Test the PortletNode getUpdatedBy method.
   */
  private void testGetUpdatedBy() throws Exception
  {
    // May be NULL
    mPortletNode.getUpdatedBy();
  }

  /**
   * Test the PortletNode getURL method.
   */
  private void testGetURL() throws Exception
  {
    // May be NULL
    mPortletNode.getURL();
  }

  /**
   * Test the PortletNode getWindowStates method.
   */
  private void testGetWindowStates() throws Exception
  {
    // May be NULL
    mPortletNode.getWindowStates();
  }

}
