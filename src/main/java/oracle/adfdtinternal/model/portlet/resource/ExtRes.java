/*
 * Holds the English labels of the producer registration pages and gallery entries as a list
 * resource bundle. Each key constant names itself, CONTENTS pairs each key with its text, and get
 * looks a key up through ResourceBundle, so a localized bundle of the same base name can supply
 * other texts.
 */
package oracle.adfdtinternal.model.portlet.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Texts of the portlet extension's user interface.
 */
public class ExtRes extends ListResourceBundle
{
  /**
   * Each key's value equals its own name, so a new key needs both a constant here and a row in
   * CONTENTS.
   */
  public static final String WEB_GALLERY_LONG = "WEB_GALLERY_LONG";
  public static final String WEB_GALLERY_SHORT = "WEB_GALLERY_SHORT";
  public static final String WSRP_GALLERY_LONG = "WSRP_GALLERY_LONG";
  public static final String WSRP_GALLERY_SHORT = "WSRP_GALLERY_SHORT";
  public static final String PRODUCER_NAME = "PRODUCER_NAME";
  public static final String PRODUCER_URL = "PRODUCER_URL";
  public static final String WSDL_URL = "WSDL_URL";
  public static final String SERVICE_ID = "SERVICE_ID";
  public static final String ESTABLISH_SESSION = "ESTABLISH_SESSION";
  public static final String EXTERNAL_APP = "EXTERNAL_APP";
  public static final String USE_PROXY = "USE_PROXY";
  public static final String PROXY_HOST = "PROXY_HOST";
  public static final String PROXY_PORT = "PROXY_PORT";
  public static final String TIMEOUT = "TIMEOUT";
  public static final String SHARED_KEY = "SHARED_KEY";
  public static final String SUBSCRIBER_ID = "SUBSCRIBER_ID";
  /**
   * The label text is Token Profile, although the key speaks of a security policy.
   */
  public static final String SECURITY_POLICY = "SECURITY_POLICY";
  public static final String KEY_STORE_PATH = "KEY_STORE_PATH";
  public static final String KEY_STORE_TYPE = "KEY_STORE_TYPE";
  public static final String KEY_STORE_PASSWORD = "KEY_STORE_PASSWORD";
  public static final String SIGNATURE_ALIAS = "SIGNATURE_ALIAS";
  public static final String SIGNATURE_PASSWORD = "SIGNATURE_PASSWORD";
  public static final String ENCRYPTION_ALIAS = "ENCRYPTION_ALIAS";
  public static final String ENCRYPTION_PASSWORD = "ENCRYPTION_PASSWORD";
  public static final String RECIPIENT_ALIAS = "RECIPIENT_ALIAS";
  public static final String REGISTRATION_PROPERTIES = "REGISTRATION_PROPERTIES";
  public static final String PROPERTY_NAME = "PROPERTY_NAME";
  public static final String PROPERTY_VALUE = "PROPERTY_VALUE";
  public static final String EXTERNAL_APP_NAME = "EXTERNAL_APP_NAME";
  public static final String SECURITY_ROLES = "SECURITY_ROLES";

  /**
   * Key and text pairs. A null key or text here would make ListResourceBundle throw
   * NullPointerException when it builds its lookup table.
   */
  private static final Object[][] CONTENTS = {
    { WEB_GALLERY_LONG, "Register a web (PDK) portlet producer with the application" },
    { WEB_GALLERY_SHORT, "Web Producer Registration" },
    { WSRP_GALLERY_LONG, "Register a WSRP portlet producer with the application" },
    { WSRP_GALLERY_SHORT, "WSRP Producer Registration" },
    { PRODUCER_NAME, "Producer Name" },
    { PRODUCER_URL, "URL Endpoint" },
    { WSDL_URL, "WSDL URL" },
    { SERVICE_ID, "Service ID" },
    { ESTABLISH_SESSION, "Enable Producer Sessions" },
    { EXTERNAL_APP, "Associate Producer with External Application" },
    { USE_PROXY, "Use Proxy for Contacting Producer" },
    { PROXY_HOST, "Proxy Host" },
    { PROXY_PORT, "Proxy Port" },
    { TIMEOUT, "Default Execution Timeout (Seconds)" },
    { SHARED_KEY, "Shared Key" },
    { SUBSCRIBER_ID, "Subscriber ID" },
    { SECURITY_POLICY, "Token Profile" },
    { KEY_STORE_PATH, "Key Store Path" },
    { KEY_STORE_TYPE, "Key Store Type" },
    { KEY_STORE_PASSWORD, "Key Store Password" },
    { SIGNATURE_ALIAS, "Signature Key Alias" },
    { SIGNATURE_PASSWORD, "Signature Key Password" },
    { ENCRYPTION_ALIAS, "Encryption Key Alias" },
    { ENCRYPTION_PASSWORD, "Encryption Key Password" },
    { RECIPIENT_ALIAS, "Recipient Alias" },
    { REGISTRATION_PROPERTIES, "Registration Properties" },
    { PROPERTY_NAME, "Name" },
    { PROPERTY_VALUE, "Value" },
    { EXTERNAL_APP_NAME, "External Application" },
    { SECURITY_ROLES, "Security Roles" },
  };

  /**
   * ListResourceBundle reads this array to fill its table and gets the shared static array itself,
   * not a copy.
   */
  protected Object[][] getContents()
  {
    return CONTENTS;
  }

  /**
   * Loads the bundle by this class's name in the default locale on each call; ResourceBundle
   * caches loaded bundles, so repeated calls do not rebuild the table. An unknown key, for example
   * get("NO_SUCH_KEY"), throws MissingResourceException.
   */
  public static String get(String key)
  {
    return ResourceBundle.getBundle(ExtRes.class.getName()).getString(key);
  }
}
