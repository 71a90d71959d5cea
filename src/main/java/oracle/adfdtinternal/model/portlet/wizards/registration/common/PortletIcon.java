package oracle.adfdtinternal.model.portlet.wizards.registration.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The 16 by 16 icon of portlets and producers: a window with a title bar.
 */
public class PortletIcon
  implements Icon
{
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    g.setColor(Color.WHITE);
    g.fillRect(x + 1, y + 2, 14, 12);
    g.setColor(new Color(0x33, 0x66, 0x99));
    g.fillRect(x + 1, y + 2, 14, 4);
    g.drawRect(x + 1, y + 2, 14, 12);
  }

  public int getIconWidth()
  {
    return 16;
  }

  public int getIconHeight()
  {
    return 16;
  }
}
