/*
 * Plain bean for a registration request; the web and WSRP subclasses add their own details.
 */
package oracle.adfinternal.model.portlet.manager;

/**
 * What the registration wizards and the tests hand the manager to register or update a provider.
 */
public class ProviderRegistrationInfoDT
{
  /**
   * Defaults to 0, which is neither the web type 1 nor the WSRP type 2 named in ProviderDT, until
   * it is set.
   */
  private int mProviderType;
  /**
   * Null until set, like the name.
   */
  private String mProviderId;
  private String mProviderName;
  private boolean mRegistered;

  public int getProviderType()
  {
    return mProviderType;
  }

  public void setProviderType(int providerType)
  {
    mProviderType = providerType;
  }

  public String getProviderId()
  {
    return mProviderId;
  }

  public void setProviderId(String providerId)
  {
    mProviderId = providerId;
  }

  public String getProviderName()
  {
    return mProviderName;
  }

  public void setProviderName(String providerName)
  {
    mProviderName = providerName;
  }

  public boolean isRegistered()
  {
    return mRegistered;
  }

  public void setRegistered(boolean registered)
  {
    mRegistered = registered;
  }
}
