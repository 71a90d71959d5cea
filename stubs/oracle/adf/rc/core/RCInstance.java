// Stand-in for the host's resource catalog library: identifies one catalog instance.
package oracle.adf.rc.core;

public class RCInstance {
  private final String mInstanceId;

  public RCInstance(String instanceId) { mInstanceId = instanceId; }

  public String getInstanceId() { return mInstanceId; }
}
