/*
 * Wizard page for the key store of a WSRP connection: its path, type and password, and the aliases
 * and passwords of the signature, encryption and recipient keys. The path field starts empty and
 * the type field starts at the helper's default type. Text fields are read with the inherited text
 * helper. Password fields go through a local helper that turns an empty entry into null. The
 * helper also rewrites the entered path relative to the working folder.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import java.awt.Component;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.portlet.resource.ExtRes;
import oracle.adfdtinternal.model.portlet.wizards.registration.common.ProducerPanel;
import oracle.adfinternal.model.portlet.manager.WSRPProducerConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WSRPProducerRegistrationInfoDT;

/**
 * The key store used to sign and encrypt the messages of a WSRP connection.
 */
public class WSRPKeyStorePanel
  extends ProducerPanel
{
  private final WSRPSecurityHelper mHelper;
  private final JTextField mPath;
  private final JTextField mType;
  private final JPasswordField mPassword = new JPasswordField();
  private final JTextField mSignatureAlias = new JTextField();
  private final JPasswordField mSignaturePassword = new JPasswordField();
  private final JTextField mEncryptionAlias = new JTextField();
  private final JPasswordField mEncryptionPassword = new JPasswordField();
  private final JTextField mRecipientAlias = new JTextField();

  public WSRPKeyStorePanel(WSRPProducerRegistrationInfoDT regInfo, WSRPProducerConnectionInfoDT connInfo,
                           WSRPSecurityHelper helper)
  {
    mHelper = helper;
    mPath = addField(ExtRes.KEY_STORE_PATH, "");
    // The helper returns KeyStore.getDefaultType(), so the type the running JVM uses by default is
    // offered first.
    mType = addField(ExtRes.KEY_STORE_TYPE, helper.getDefaultKeyStoreType());
    addField(ExtRes.KEY_STORE_PASSWORD, mPassword);
    addField(ExtRes.SIGNATURE_ALIAS, mSignatureAlias);
    addField(ExtRes.SIGNATURE_PASSWORD, mSignaturePassword);
    addField(ExtRes.ENCRYPTION_ALIAS, mEncryptionAlias);
    addField(ExtRes.ENCRYPTION_PASSWORD, mEncryptionPassword);
    addField(ExtRes.RECIPIENT_ALIAS, mRecipientAlias);
  }

  /**
   * An empty password gives null rather than an empty string, so callers can tell "not given"
   * apart from a value. Otherwise the characters are copied into a new String.
   */
  private static String password(JPasswordField f)
  {
    return f.getPassword().length == 0 ? null : new String(f.getPassword());
  }

  public Component getDefaultComponent() { return mPath; }
  public String getKeyStorePath() { return text(mPath); }
  /**
   * Example: with the working folder /work and the entered path /work/keys/a.jks this gives
   * keys/a.jks. A path outside the working folder comes back unchanged, and null stays null.
   */
  public String getRelativeKeyStorePath() { return mHelper.getRelativePath(getKeyStorePath()); }
  public String getKeyStoreType() { return text(mType); }
  public String getKeyStorePassword() { return password(mPassword); }
  public String getSignatureKeyAlias() { return text(mSignatureAlias); }
  public String getSignatureKeyPassword() { return password(mSignaturePassword); }
  public String getEncryptionKeyAlias() { return text(mEncryptionAlias); }
  public String getEncryptionKeyPassword() { return password(mEncryptionPassword); }
  public String getRecipientAlias() { return text(mRecipientAlias); }
}
