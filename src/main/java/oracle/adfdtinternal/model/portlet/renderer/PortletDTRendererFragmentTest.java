/*
 * Renders portlet tags parsed from XML, with a context path of /ctx, and checks the HTML. It looks
 * for the skin class, the height, the default icon path and the escaped text, and for the header
 * and content areas that displayHeader and expansionMode switch off.
 */
package oracle.adfdtinternal.model.portlet.renderer;

import oracle.adfdtinternal.model.portlet.DTTestUtil;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Node;

/**
 * Checks what the fragment shows for the tag's attributes, not only that there is one.
 */
public class PortletDTRendererFragmentTest
{
  private static String render(String attrs) throws Exception
  {
    PortletDTRenderer renderer = new PortletDTRenderer();
    renderer.setRequestContextPath("/ctx");
    Node tag = DTTestUtil.stringToXMLDocument("<portlet portletType=\"/oracle/adf/portlet/P1/ap/A\" " + attrs + "/>")
                 .getDocumentElement();
    return renderer.generatePortletFragment(tag);
  }

  @Test
  public void testHeaderAndContent() throws Exception
  {
    // The parser turns &amp; and &lt; into & and <, and the renderer escapes them back, so the
    // text shows up again in its escaped form.
    String html = render("text=\"Sales &amp; &lt;News&gt;\" background=\"dark\" height=\"300px\"");
    Assert.assertTrue(html, html.contains("adfp-dark"));
    Assert.assertTrue(html, html.contains("height:300px"));
    // The tag has no icon attribute, so the default icon path is prefixed with the context path.
    Assert.assertTrue(html, html.contains("src=\"/ctx/adfp/images/portlet.png\""));
    Assert.assertTrue(html, html.contains("Sales &amp; &lt;News&gt;"));
    Assert.assertTrue(html, html.contains("adfp-content"));
  }

  @Test
  public void testNoHeaderAndMinimized() throws Exception
  {
    Assert.assertFalse(render("displayHeader=\"false\"").contains("adfp-header"));
    String minimized = render("expansionMode=\"minimized\"");
    Assert.assertTrue(minimized.contains("adfp-header"));
    Assert.assertFalse(minimized.contains("adfp-content"));
  }
}
