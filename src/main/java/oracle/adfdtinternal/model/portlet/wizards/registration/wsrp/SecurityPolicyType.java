package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import oracle.adfdtinternal.model.portlet.wizards.registration.common.SelectableItem;
import oracle.portlet.client.connection.wsrp.security.owsm.SecurityPolicyRef;

/**
 * A security policy offered in the WSRP wizard, ordered from no policy through SAML to the
 * username token policies.
 */
public class SecurityPolicyType
  extends SelectableItem
  implements Comparable<Object>
{
  static final SecurityPolicyRef[] ORDER = { SecurityPolicyRef.NO_POLICY,
    SecurityPolicyRef.SAML_TOKEN_MSG_PROTECTION, SecurityPolicyRef.USERNAME_TOKEN_WITH_PASSWORD,
    SecurityPolicyRef.USERNAME_TOKEN_WITHOUT_PASSWORD };

  public SecurityPolicyType(String id, String displayName)
  {
    super(id, displayName);
  }

  /** The policy with this id, or null for an unknown id. */
  public SecurityPolicyRef toSecurityPolicyRef()
  {
    int i = rank(getId());
    return i < ORDER.length ? ORDER[i] : null;
  }

  private static int rank(String id)
  {
    int i = 0;
    while (i < ORDER.length && !ORDER[i].toString().equals(id))
      i++;
    return i;
  }

  /** Compares with another SecurityPolicyType or with a policy id. */
  public int compareTo(Object other)
  {
    String otherId = other instanceof SecurityPolicyType ? ((SecurityPolicyType)other).getId() : String.valueOf(other);
    return rank(getId()) - rank(otherId);
  }
}
