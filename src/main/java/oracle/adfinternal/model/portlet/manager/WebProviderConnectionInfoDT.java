/*
 * Web connection settings (session, service id and external application id) on top of the shared
 * ones. checkProducer tests the URL by reading its web portlets.
 */
package oracle.adfinternal.model.portlet.manager;

import java.net.URL;

import oracle.portlet.client.container.PortletConnectionException;

public class WebProviderConnectionInfoDT extends ProviderConnectionInfoDT
{
  private boolean mEstablishSession;
  private String mServiceId;
  private String mExternalAppId;

  public boolean getEstablishSession() { return mEstablishSession; }
  public void setEstablishSession(boolean establishSession) { mEstablishSession = establishSession; }
  public String getServiceId() { return mServiceId; }
  public void setServiceId(String serviceId) { mServiceId = serviceId; }
  public String getExternalAppId() { return mExternalAppId; }
  public void setExternalAppId(String externalAppId) { mExternalAppId = externalAppId; }

  void checkProducer(URL url) throws PortletConnectionException
  {
    // Only whether this throws counts; ProducerRulesTest expects a WSRP producer's URL to fail
    // here.
    ProducerConnectionManager.readWebPortlets(url, getTimeout());
  }
}
