// Stand-in for the IDE host: the registry of technology scopes.
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;

public class TechnologyRegistry {
  private static final TechnologyRegistry INSTANCE = new TechnologyRegistry();
  private final Map<String, String> mTechs = new HashMap<String, String>();

  public static TechnologyRegistry getInstance() { return INSTANCE; }

  public synchronized void registerTechnology(String key, String name) { mTechs.put(key, name); }

  public synchronized String getTechId(String key) { return mTechs.containsKey(key) ? key : null; }
}
