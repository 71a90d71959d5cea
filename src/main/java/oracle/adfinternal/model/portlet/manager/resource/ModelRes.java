/*
 * Message bundle of the provider manager. Each key maps to a MessageFormat pattern, and format
 * looks that pattern up and fills in {0} and {1} from its arguments.
 */
package oracle.adfinternal.model.portlet.manager.resource;

import java.util.ListResourceBundle;

/**
 * Messages of the portlet provider manager.
 */
public class ModelRes extends ListResourceBundle
{
  /**
   * Each constant's value is its own name, which is also its key in CONTENTS.
   */
  public static final String PRODUCER_UNREACHABLE = "PRODUCER_UNREACHABLE";
  public static final String PRODUCER_NOT_WSRP = "PRODUCER_NOT_WSRP";
  public static final String PRODUCER_NOT_WEB = "PRODUCER_NOT_WEB";
  public static final String INVALID_URL = "INVALID_URL";
  public static final String CONNECTION_NOT_FOUND = "CONNECTION_NOT_FOUND";
  public static final String PROVIDER_NOT_FOUND = "PROVIDER_NOT_FOUND";

  private static final Object[][] CONTENTS = {
    { PRODUCER_UNREACHABLE, "The producer at {0} could not be reached: {1}" },
    { PRODUCER_NOT_WSRP, "{0} is not the WSDL of a WSRP producer" },
    { PRODUCER_NOT_WEB, "{0} is not a web producer" },
    { INVALID_URL, "The producer URL \"{0}\" is not valid" },
    { CONNECTION_NOT_FOUND, "The producer connection {0} does not exist" },
    { PROVIDER_NOT_FOUND, "The portlet producer {0} is not registered" },
  };

  protected Object[][] getContents()
  {
    return CONTENTS;
  }

  public static String format(String key, Object... args)
  {
    // For example, format(PROVIDER_NOT_FOUND, "none") gives "The portlet producer none is not
    // registered". A key missing from CONTENTS makes getString throw MissingResourceException.
    return java.text.MessageFormat.format(java.util.ResourceBundle.getBundle(ModelRes.class.getName()).getString(key), args);
  }
}
