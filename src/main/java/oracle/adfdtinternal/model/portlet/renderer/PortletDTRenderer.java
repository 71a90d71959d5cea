package oracle.adfdtinternal.model.portlet.renderer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds the HTML the page designer shows for a portlet tag, from the tag's attributes.
 */
public class PortletDTRenderer
{
  private String mRequestContextPath = "";

  public void setRequestContextPath(String path)
  {
    mRequestContextPath = path == null ? "" : path;
  }

  /**
   * A frame of the tag's width and height in the background skin (light, medium or dark) with a
   * header showing the icon and text unless displayHeader is false, and a content area unless
   * expansionMode is minimized.
   */
  public String generatePortletFragment(Node portletNode)
  {
    Element tag = (Element)portletNode;
    String background = attr(tag, "background", "light");
    String width = attr(tag, "width", "100%");
    String height = attr(tag, "height", null);
    String icon = attr(tag, "icon", mRequestContextPath + "/adfp/images/portlet.png");
    String text = attr(tag, "text", attr(tag, "portletType", ""));
    StringBuilder sb = new StringBuilder();
    sb.append("<div class=\"adfp-portlet adfp-").append(esc(background)).append("\" style=\"width:").append(esc(width));
    if (height != null)
      sb.append(";height:").append(esc(height));
    if (tag.hasAttribute("inlineStyle"))
      sb.append(';').append(esc(tag.getAttribute("inlineStyle")));
    sb.append("\">");
    if (!"false".equals(tag.getAttribute("displayHeader")))
      sb.append("<div class=\"adfp-header\"><img src=\"").append(esc(icon)).append("\" alt=\"\"/>")
        .append(esc(text)).append("</div>");
    if (!"minimized".equals(tag.getAttribute("expansionMode")))
    {
      sb.append("<div class=\"adfp-content\"");
      if (tag.hasAttribute("contentStyle"))
        sb.append(" style=\"").append(esc(tag.getAttribute("contentStyle"))).append('"');
      sb.append('>').append(esc(attr(tag, "portletType", ""))).append("</div>");
    }
    return sb.append("</div>").toString();
  }

  private static String attr(Element tag, String name, String dflt)
  {
    return tag.hasAttribute(name) ? tag.getAttribute(name) : dflt;
  }

  private static String esc(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
