/*
 * Checks that PortletDTRenderer can turn portlet elements with different attribute sets into
 * design-time markup. Each test fills parallel name and value arrays, getPortletText builds the
 * portlet XML from them, stringToNode parses it into a DOM node, and generatePortletFragment is
 * asserted to return non-null before the fragment is printed. The renderer is built and given its
 * context path in the constructor, so it is ready before any test method runs. The tests check
 * only that a fragment exists, not what it contains.
 */
package oracle.adfdtinternal.model.portlet.renderer;

import javax.servlet.jsp.PageContext;

import oracle.adfdtinternal.model.portlet.DTTestUtil;
import oracle.jdeveloper.test.JDevRunner;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.xml.parser.v2.XMLDocument;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Tests the methods in the PortletDTRenderer which
 * generate design-time markup from a portlet node.
 */
@RunWith(JDevRunner.class)
public class PortletDTRendererTest {

  /**
   * Built fresh for each test, because JUnit 4 creates a new instance of the test class for every
   * test method.
   */
  PortletDTRenderer _renderer;
  DesignTimeDocumentContext _dtc;
  PageContext _pageContext;
  Node _portletNode;
  
  /**
   * Calls init here so every test method finds a configured renderer without needing a setup
   * method.
   */
  public PortletDTRendererTest() {
    super();
    init();
  }
  

  /**
   * Creates a DT Renderer test object
   */
  private void init() {
     _renderer = new PortletDTRenderer();
      // Runs before any test touches the renderer, so every generatePortletFragment call sees this
      // path.
      _renderer.setRequestContextPath(""); // Set the path to something
  }
  
  // Converts the input string to an XML Node
  private static Node stringToNode(String str) {
  
    try {
      // Any parse failure throws here and is caught below, so a bad string never escapes as an
      // exception.
      XMLDocument doc = DTTestUtil.stringToXMLDocument(str);
      NodeList nodes =  doc.getElementsByTagName("portlet");
      // The first element named portlet is returned; if there is none, item(0) gives null.
      return nodes.item(0);
      
    } catch (Exception e){
      // On failure only the message is printed and null is returned, so the caller's "Portlet
      // Node" assertion reports the problem.
      System.out.println(e.getMessage());
    }
    return null;
  }
  
  /**
   * Returns portlet XML text with the given attributes and name
   * @param name value of the text attribute
   * @param attrs attribute names
   * @param values attribute values
   * @return String XML
   */
   private String getPortletText(String name, String[] attrs, String[] values){  

    // Opens the element with a fixed value and portletType and leaves the tag open, so the loop
    // can append attributes before the closing text attribute.
    String portletNodeText = 
        "<portlet value=\"#{bindings.ExpiresSample1_1}\"" +  // partial value
        "\n  portletType=\"/oracle/adf/portlet/Pdk1/ap/Portlet5\"" + // default portlet type
        "\n";
    
    // add each attribute
    for (int i=0; i< attrs.length; i++)
    {
      // Attrs and values are paired by index, so values must be at least as long as attrs or this
      // throws ArrayIndexOutOfBoundsException. Values go in as-is, so they must not contain quotes
      // or other characters that need XML escaping. For example, attrs {"height"} with values
      // {"400px"} appends: height = "400px".
      portletNodeText +=  " " + attrs[i] + " = \"" + values[i] + "\"\n";
    }

    //add a name
    portletNodeText +=  " text=\"" + name + "\"/>\n";
    // Wrapped in an XML comment so the input shows next to the printed fragment in the test
    // output.
    System.out.println("<!-- "+ portletNodeText +"-->");
    return portletNodeText;
  }
  
  // 1. If NO ATTRIBUTES - 
  // 1. Default Node
  @Test
  public void testPortletNodeDefault() 
    throws Exception 
  {
    
    // Passed as the name argument, so it becomes the text attribute and marks which test produced
    // each printed fragment.
    String METHOD_NAME = "testPortletNodeDefault";
    
    // Check the renderer
    Assert.assertNotNull("Portlet DT Renderer", _renderer);
    //  No attributes set
    String[] attrs = new String[0];
    // Empty arrays skip the attribute loop, so the element carries only value, portletType and
    // text, which is the default case.
    String[] values  = new String[0];
    
    Node portletNode = stringToNode(getPortletText(METHOD_NAME, attrs, values));
    Assert.assertNotNull("Portlet Node", portletNode);
    // Only the absence of null is checked here; the markup itself is not compared with anything.
    Assert.assertNotNull("Portlet Fragment", _renderer.generatePortletFragment(portletNode));
    
    // Generates the fragment a second time just for printing, followed by a separator line between
    // tests' output.
    System.out.println(_renderer.generatePortletFragment(portletNode));
    System.out.println("<hr/>");
  }


  // 2. Non Default Nodes
  // 2.1. Height
  @Test
  public void testPortletNodeWithHeight() 
    throws Exception 
  {

    String METHOD_NAME = "testPortletNodeWithHeight";

    // Check the renderer
    Assert.assertNotNull("Portlet DT Renderer", _renderer);
    // One attribute: the element gets height = "400px" between portletType and text.
    String[] attrs = {"height"};
    String[] values  = {"400px"};
    
    Node portletNode = stringToNode(getPortletText(METHOD_NAME, attrs, values));
    Assert.assertNotNull("Portlet Node", portletNode);
    Assert.assertNotNull("Portlet Fragment", _renderer.generatePortletFragment(portletNode));
    
    System.out.println(_renderer.generatePortletFragment(portletNode));
    System.out.println("<hr/>");
  }

  // 2. Non Default Nodes
  // 2.2 width
  @Test
  public void testPortletNodeWithWidth() 
    throws Exception 
  {

    String METHOD_NAME = "testPortletNodeWithWidth";

    // Check the renderer
    Assert.assertNotNull("Portlet DT Renderer", _renderer);
    // A percentage width goes through as an attribute string just like the pixel height above.
    String[] attrs = {"width"};
    String[] values  = {"90%"};
    
    Node portletNode = stringToNode(getPortletText(METHOD_NAME, attrs, values));
    Assert.assertNotNull("Portlet Node", portletNode);
    Assert.assertNotNull("Portlet Fragment", _renderer.generatePortletFragment(portletNode));
    
    System.out.println(_renderer.generatePortletFragment(portletNode));
    System.out.println("<hr/>");

  }

  // 2. Non Default Nodes
  // 2.3 icon
  @Test
  public void testPortletNodeWithIcon() 
    throws Exception 
  {

    String METHOD_NAME = "testPortletNodeWithIcon";

    // Check the renderer
    Assert.assertNotNull("Portlet DT Renderer", _renderer);
    String[] attrs = {"icon"};
    String[] values  = {"http://images.example/images/portlet.gif"};
    
    Node portletNode = stringToNode(getPortletText(METHOD_NAME, attrs, values));
    Assert.assertNotNull("Portlet Node", portletNode);
    Assert.assertNotNull("Portlet Fragment", _renderer.generatePortletFragment(portletNode));
    
    System.out.println(_renderer.generatePortletFragment(portletNode));
    System.out.println("<hr/>");
  }

  // 2. Non Default Nodes
  // 2.3 Expansion
  @Test
  public void testPortletNodeMinimized() 
    throws Exception 
  {

    String METHOD_NAME = "testPortletNodeMinimized";

    // Check the renderer
    Assert.assertNotNull("Portlet DT Renderer", _renderer);
    // Sets the expansion state rather than a size; the same non-null check is the only assertion.
    String[] attrs = {"expansionMode"};
    String[] values  = {"minimized"};
    
    Node portletNode = stringToNode(getPortletText(METHOD_NAME, attrs, values));
    Assert.assertNotNull("Portlet Node", portletNode);
    Assert.assertNotNull("Portlet Fragment", _renderer.generatePortletFragment(portletNode));
    
    System.out.println(_renderer.generatePortletFragment(portletNode));
    System.out.println("<hr/>");
  }

  // 2. Non Default Nodes
  // 2.4. Skin
  @Test
  public void testPortletNodeWithMediumSkin() 
    throws Exception 
  {

    String METHOD_NAME = "testPortletNodeWithMediumSkin";
    
    // Check the renderer
    Assert.assertNotNull("Portlet DT Renderer", _renderer);
    // Same shape as the dark-skin test below, which differs only in the background value.
    String[] attrs = {"background"};
    String[] values  = {"medium"};
    
    Node portletNode = stringToNode(getPortletText(METHOD_NAME, attrs, values));
    Assert.assertNotNull("Portlet Node", portletNode);
    Assert.assertNotNull("Portlet Fragment", _renderer.generatePortletFragment(portletNode));
    
    System.out.println(_renderer.generatePortletFragment(portletNode));
    System.out.println("<hr/>");
  }

  // 2. Non Default Nodes
  // 2.4. Skin
  @Test
  public void testPortletNodeWithDarkSkin() 
    throws Exception 
  {

    String METHOD_NAME = "testPortletNodeWithDarkSkin";
    
    // Check the renderer
    Assert.assertNotNull("Portlet DT Renderer", _renderer);
    String[] attrs = {"background"};
    String[] values  = {"dark"};
    
    Node portletNode = stringToNode(getPortletText(METHOD_NAME, attrs, values));
    Assert.assertNotNull("Portlet Node", portletNode);
    Assert.assertNotNull("Portlet Fragment", _renderer.generatePortletFragment(portletNode));
    
    System.out.println(_renderer.generatePortletFragment(portletNode));
    System.out.println("<hr/>");
  }


  // 2. Non Default Nodes
  // 2.5. Content Style
  @Test
  public void testPortletNodeWithContentStyle() 
    throws Exception 
  {

    String METHOD_NAME = "testPortletNodeWithContentStyle";
    
    // Check the renderer
    Assert.assertNotNull("Portlet DT Renderer", _renderer);
    String[] attrs = {"contentStyle"};
    // The value is a CSS declaration; it contains no quotes, so it can be placed inside the
    // attribute unescaped.
    String[] values  = {"border-style:ridge"};
    
    Node portletNode = stringToNode(getPortletText(METHOD_NAME, attrs, values));
    Assert.assertNotNull("Portlet Node", portletNode);
    Assert.assertNotNull("Portlet Fragment", _renderer.generatePortletFragment(portletNode));
    
    System.out.println(_renderer.generatePortletFragment(portletNode));
    System.out.println("<hr/>");
  }

  // 2. Non Default Nodes
  // 2.6. No Header
  @Test
  public void testPortletNodeWithoutHeader() 
    throws Exception 
  {

    String METHOD_NAME = "testPortletNodeWithoutHeader";
    
    // Check the renderer
    Assert.assertNotNull("Portlet DT Renderer", _renderer);
    String[] attrs = {"displayHeader"};
    // The string "false" is written as text into the attribute; the renderer reads it from the DOM
    // node.
    String[] values  = {"false"};
    
    Node portletNode = stringToNode(getPortletText(METHOD_NAME, attrs, values));
    Assert.assertNotNull("Portlet Node", portletNode);
    Assert.assertNotNull("Portlet Fragment", _renderer.generatePortletFragment(portletNode));
    
    System.out.println(_renderer.generatePortletFragment(portletNode));
    System.out.println("<hr/>");
  }

  // 2. Non Default Nodes
  // 2.7. No Header Skin Medium
  @Test
  public void testPortletNodeWithoutHeaderSkinMedium() 
    throws Exception 
  {

    String METHOD_NAME = "testPortletNodeWithoutHeaderSkinMedium";
    
    // Check the renderer
    Assert.assertNotNull("Portlet DT Renderer", _renderer);
    // Two attributes combined; the values must keep the same order as the names, so displayHeader
    // gets false and background gets medium.
    String[] attrs = {"displayHeader","background"};
    String[] values  = {"false","medium"};
    
    Node portletNode = stringToNode(getPortletText(METHOD_NAME, attrs, values));
    Assert.assertNotNull("Portlet Node", portletNode);
    Assert.assertNotNull("Portlet Fragment", _renderer.generatePortletFragment(portletNode));
    
    System.out.println(_renderer.generatePortletFragment(portletNode));
    System.out.println("<hr/>");
  }

  // 2. Non Default Nodes
  // 2.8. No Header Skin Dark
  @Test
  public void testPortletNodeWithoutHeaderSkinDark() 
    throws Exception 
  {

    String METHOD_NAME = "testPortletNodeWithoutHeaderSkinDark";
    
    // Check the renderer
    Assert.assertNotNull("Portlet DT Renderer", _renderer);
    String[] attrs = {"displayHeader","background"};
    // Same pairing as the medium case, with dark as the background.
    String[] values  = {"false","dark"};
    
    Node portletNode = stringToNode(getPortletText(METHOD_NAME, attrs, values));
    Assert.assertNotNull("Portlet Node", portletNode);
    Assert.assertNotNull("Portlet Fragment", _renderer.generatePortletFragment(portletNode));
    
    System.out.println(_renderer.generatePortletFragment(portletNode));
    System.out.println("<hr/>");
  }

  // 2. Non Default Nodes
  // 2.9 All attributes
  @Test
  public void testPortletNodeWithAllAttrs() 
    throws Exception 
  {

    String METHOD_NAME = "testPortletNodeWithAllAttrs";

    // Check the renderer
    Assert.assertNotNull("Portlet DT Renderer", _renderer);
    // Six names and six values paired by position, so height=250px, width=95%, icon=the URL,
    // background=medium, contentStyle=border-style:dotted, inlineStyle=background-color:red. Names
    // must stay distinct, since a repeated attribute makes the XML ill-formed and stringToNode
    // would return null.
    String[] attrs = {"height", "width","icon","background", "contentStyle", "inlineStyle"};
    String[] values  = {"250px", "95%","http://images.example/images/provider.gif", "medium", "border-style:dotted", "background-color:red"};
    
    Node portletNode = stringToNode(getPortletText(METHOD_NAME, attrs, values));
    Assert.assertNotNull("Portlet Node", portletNode);
    Assert.assertNotNull("Portlet Fragment", _renderer.generatePortletFragment(portletNode));
    
    System.out.println(_renderer.generatePortletFragment(portletNode));
    System.out.println("<hr/>");
  }
  
}
