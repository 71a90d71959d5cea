package oracle.adfinternal.model.portlet.manager;

import java.util.LinkedHashMap;
import java.util.Map;

public class WSRPProducerRegistrationInfoDT extends ProviderRegistrationInfoDT
{
  private final Map<String, String> mRegistrationProperties = new LinkedHashMap<String, String>();

  /** Values of the registration properties the producer asks for, by name. */
  public Map<String, String> getRegistrationProperties()
  {
    return mRegistrationProperties;
  }
}
