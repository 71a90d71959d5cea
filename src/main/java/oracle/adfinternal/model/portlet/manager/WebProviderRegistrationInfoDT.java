/*
 * Web registration request carrying a random subscriber id, fixed for each object, and the
 * library's WebProducerRegistrationInfo.
 */
package oracle.adfinternal.model.portlet.manager;

import java.util.UUID;

import oracle.portlet.client.container.web.WebProducerRegistrationInfo;

public class WebProviderRegistrationInfoDT extends ProviderRegistrationInfoDT
{
  // each consumer registration identifies itself to the producer with its own subscriber id
  private final String mSubscriberId = UUID.randomUUID().toString();
  /**
   * Null until setRegistrationInfo is called.
   */
  private WebProducerRegistrationInfo mRegistrationInfo;

  public String getSubscriberId()
  {
    return mSubscriberId;
  }

  public WebProducerRegistrationInfo getRegistrationInfo()
  {
    return mRegistrationInfo;
  }

  public void setRegistrationInfo(WebProducerRegistrationInfo registrationInfo)
  {
    mRegistrationInfo = registrationInfo;
  }
}
