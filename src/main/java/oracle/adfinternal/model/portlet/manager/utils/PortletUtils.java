package oracle.adfinternal.model.portlet.manager.utils;

public class PortletUtils
{
  /**
   * Turns a display name into an id: letters, digits and '_' are kept, anything else becomes '_',
   * and an id that would start with a digit gets a leading '_'.
   */
  public static String toValidIDStr(String str)
  {
    StringBuilder sb = new StringBuilder(str.length() + 1);
    for (char c : str.toCharArray())
      sb.append(Character.isLetterOrDigit(c) && c < 128 ? c : '_');
    if (sb.length() == 0 || Character.isDigit(sb.charAt(0)))
      sb.insert(0, '_');
    return sb.toString();
  }
}
