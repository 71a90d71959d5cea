/*
 * Checks that SecurityPolicyType maps back to its SecurityPolicyRef constant and that its
 * compareTo puts policies in a fixed order. Each instance is built with the constant's toString
 * value as both constructor arguments. The tests therefore depend on that string alone being
 * enough to recover the constant.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import oracle.adfdtinternal.model.portlet.DTTestCase;
import oracle.jdeveloper.test.JDevRunner;
import oracle.portlet.client.connection.wsrp.security.owsm.SecurityPolicyRef;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(JDevRunner.class)
public class SecurityPolicyTypeTest extends DTTestCase
{
  @Test
  public void testToSecurityPolicyRef()
      throws Exception
  {
    String id1 = SecurityPolicyRef.NO_POLICY.toString();
    SecurityPolicyType secPolType1 = new SecurityPolicyType(id1, id1);
    // Reference equality is asserted, so toSecurityPolicyRef must return the shared constant
    // itself rather than an equal object. The same check is repeated for each of the four
    // policies.
    Assert.assertTrue(SecurityPolicyRef.NO_POLICY == secPolType1.toSecurityPolicyRef());

    String id2 = SecurityPolicyRef.SAML_TOKEN_MSG_PROTECTION.toString();
    SecurityPolicyType secPolType2 = new SecurityPolicyType(id2, id2);
    Assert.assertTrue(SecurityPolicyRef.SAML_TOKEN_MSG_PROTECTION ==
                        secPolType2.toSecurityPolicyRef());

    String id3 = SecurityPolicyRef.USERNAME_TOKEN_WITH_PASSWORD.toString();
    SecurityPolicyType secPolType3 = new SecurityPolicyType(id3, id3);
    Assert.assertTrue(SecurityPolicyRef.USERNAME_TOKEN_WITH_PASSWORD ==
                        secPolType3.toSecurityPolicyRef());

    String id4 = SecurityPolicyRef.USERNAME_TOKEN_WITHOUT_PASSWORD.toString();
    SecurityPolicyType secPolType4 = new SecurityPolicyType(id4, id4);
    Assert.assertTrue(SecurityPolicyRef.USERNAME_TOKEN_WITHOUT_PASSWORD ==
                        secPolType4.toSecurityPolicyRef());
  }

  @Test
  public void testCompareTo()
      throws Exception
  {
    String idNoPol = SecurityPolicyRef.NO_POLICY.toString();
    SecurityPolicyType secPolNone = new SecurityPolicyType(idNoPol, idNoPol);
    
    String idSamlToken = SecurityPolicyRef.SAML_TOKEN_MSG_PROTECTION.toString();
    SecurityPolicyType secPolSamlToken = new SecurityPolicyType(idSamlToken, idSamlToken);
    
    String idUsernameWithPassw = SecurityPolicyRef.USERNAME_TOKEN_WITH_PASSWORD.toString();
    SecurityPolicyType secPolUsernameWithPassw = new SecurityPolicyType(idUsernameWithPassw, idUsernameWithPassw);
    
    String idUsernameWithoutPassw = SecurityPolicyRef.USERNAME_TOKEN_WITHOUT_PASSWORD.toString();
    SecurityPolicyType secPolUsernameWithoutPassw = new SecurityPolicyType(idUsernameWithoutPassw, idUsernameWithoutPassw);
    
    // The expected order puts NO_POLICY first and SAML_TOKEN_MSG_PROTECTION ahead of both
    // username-token policies. Only the sign of each result is checked, never its size.
    Assert.assertTrue(secPolNone.compareTo(secPolSamlToken) < 0);
    // Here compareTo receives the raw id string rather than a SecurityPolicyType, so it must
    // accept a String and still rank NO_POLICY below it.
    Assert.assertTrue(secPolNone.compareTo(idUsernameWithPassw) < 0);
    Assert.assertTrue(secPolNone.compareTo(idUsernameWithoutPassw) < 0);
    
    Assert.assertTrue(secPolSamlToken.compareTo(secPolNone) > 0);
    Assert.assertTrue(secPolUsernameWithPassw.compareTo(secPolNone) > 0);
    Assert.assertTrue(secPolUsernameWithoutPassw.compareTo(secPolNone) > 0);
    
    Assert.assertTrue(secPolSamlToken.compareTo(secPolUsernameWithPassw) < 0);
    Assert.assertTrue(secPolSamlToken.compareTo(secPolUsernameWithoutPassw) < 0);
    
    // The two username-token policies only have to compare as different; their relative order is
    // left open.
    Assert.assertTrue(secPolUsernameWithPassw.compareTo(secPolUsernameWithoutPassw) != 0);
  }
}
