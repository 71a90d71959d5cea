package oracle.adfinternal.model.portlet.manager;

import java.util.List;

/**
 * A portlet a provider offers, as its producer describes it.
 */
public class PortletDT
{
  private final ProviderDT mProducer;
  private final String mHandle;
  private final String mName;
  private final String mTitle;
  private final String mDescription;
  private final List<String> mModes;
  private final List<String> mWindowStates;

  PortletDT(ProviderDT producer, String handle, String name, String title, String description,
            List<String> modes, List<String> windowStates)
  {
    mProducer = producer;
    mHandle = handle;
    mName = name;
    mTitle = title;
    mDescription = description;
    mModes = modes;
    mWindowStates = windowStates;
  }

  /** Unique in its manager: the provider's metadata path followed by the producer's portlet handle. */
  public String getId()
  {
    return "/oracle/adf/portlet/" + mProducer.getId() + "/ap/" + mHandle;
  }

  public String getName() { return mName; }
  public String getTitle() { return mTitle; }
  public String getDescription() { return mDescription; }
  public List<String> getModes() { return mModes; }
  public List<String> getWindowStates() { return mWindowStates; }
  public ProviderDT getProducer() { return mProducer; }

  public PortletProviderManager getPortletProviderManager()
  {
    return mProducer.getPortletProviderManager();
  }

  /** Every portlet the producer lists is offered to consumers. */
  public boolean isOffered()
  {
    return true;
  }
}
