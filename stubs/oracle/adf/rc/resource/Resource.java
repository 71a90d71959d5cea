// Stand-in for the host's resource catalog library: one catalog entry with its attributes.
package oracle.adf.rc.resource;

import java.util.Map;

public class Resource {
  private final String mResourceType;
  private final Map<String, Object> mAttributes;

  public Resource(String resourceType, Map<String, Object> attributes) {
    mResourceType = resourceType;
    mAttributes = attributes;
  }

  public String getResourceType() { return mResourceType; }

  public Object getAttribute(String name) { return mAttributes.get(name); }
}
