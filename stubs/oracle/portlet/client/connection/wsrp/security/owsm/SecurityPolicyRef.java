// Stand-in for the host's portlet client library: the security policies a WSRP connection may use.
package oracle.portlet.client.connection.wsrp.security.owsm;

public final class SecurityPolicyRef {
  public static final SecurityPolicyRef NO_POLICY = new SecurityPolicyRef("no_policy");
  public static final SecurityPolicyRef SAML_TOKEN_MSG_PROTECTION = new SecurityPolicyRef("saml_token_msg_protection");
  public static final SecurityPolicyRef USERNAME_TOKEN_WITH_PASSWORD = new SecurityPolicyRef("username_token_with_password");
  public static final SecurityPolicyRef USERNAME_TOKEN_WITHOUT_PASSWORD = new SecurityPolicyRef("username_token_without_password");

  private final String mName;

  private SecurityPolicyRef(String name) { mName = name; }

  public String toString() { return mName; }
}
