package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import java.io.File;
import java.security.KeyStore;

/**
 * Key store defaults and paths for the WSRP security pages.
 */
public class WSRPSecurityHelper
{
  public String getDefaultKeyStoreType()
  {
    return KeyStore.getDefaultType();
  }

  /** The path relative to the working folder when it lies inside it, else unchanged. */
  public String getRelativePath(String path)
  {
    if (path == null)
      return null;
    String base = new File(System.getProperty("user.dir")).getAbsolutePath() + File.separator;
    String abs = new File(path).getAbsolutePath();
    return abs.startsWith(base) ? abs.substring(base.length()) : path;
  }
}
