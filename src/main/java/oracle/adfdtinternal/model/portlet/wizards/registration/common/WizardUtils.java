package oracle.adfdtinternal.model.portlet.wizards.registration.common;

import java.util.List;

import oracle.adfdtinternal.extapp.model.addin.ExtAppAddin;
import oracle.ide.Context;

public class WizardUtils
{
  /** The external applications of the context's workspace; null without a workspace. */
  public static List<String> getExternalApps(Context context)
  {
    if (context == null || context.getWorkspace() == null)
      return null;
    return ExtAppAddin.getExternalAppIds(context.getWorkspace());
  }

  /** Whether the length lies between min and max, both included. */
  public static boolean hasValidLength(String s, int min, int max)
  {
    return s.length() >= min && s.length() <= max;
  }

  public static boolean isAlphanumeric(String s)
  {
    for (char c : s.toCharArray())
      if (!Character.isLetterOrDigit(c))
        return false;
    return true;
  }
}
