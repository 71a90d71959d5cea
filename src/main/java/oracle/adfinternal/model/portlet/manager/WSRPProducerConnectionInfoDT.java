/*
 * Adds a security token profile to the shared connection settings. A WSRP producer is checked by
 * reading its WSDL, and its registration property names are read from its service description.
 */
package oracle.adfinternal.model.portlet.manager;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.portlet.client.connection.wsrp.security.owsm.SecurityPolicyRef;
import oracle.portlet.client.container.PortletConnectionException;

public class WSRPProducerConnectionInfoDT extends ProviderConnectionInfoDT
{
  /**
   * Starts as NO_POLICY, so a connection has no token profile unless one is set.
   */
  private SecurityPolicyRef mTokenProfile = SecurityPolicyRef.NO_POLICY;

  public SecurityPolicyRef getTokenProfile() { return mTokenProfile; }
  public void setTokenProfile(SecurityPolicyRef tokenProfile) { mTokenProfile = tokenProfile; }

  /** Names of the registration properties the producer's service description asks for. */
  public List<String> readRegistrationPropertyNames() throws PortletConnectionException
  {
    List<String> names = new ArrayList<String>();
    org.w3c.dom.Element sd = ProducerConnectionManager.readServiceDescription(toURL(), getTimeout());
    // "*" matches propertyDescription elements in any namespace, in document order; if there are
    // none, the list is empty.
    org.w3c.dom.NodeList l = sd.getElementsByTagNameNS("*", "propertyDescription");
    for (int i = 0; i < l.getLength(); i++)
      names.add(ProducerConnectionManager.text((org.w3c.dom.Element)l.item(i), "name"));
    return names;
  }

  void checkProducer(URL url) throws PortletConnectionException
  {
    // The WSDL that is read is discarded; only a thrown exception matters, and validateConnection
    // reports it as one problem.
    ProducerConnectionManager.readWsdl(url, getTimeout());
  }
}
