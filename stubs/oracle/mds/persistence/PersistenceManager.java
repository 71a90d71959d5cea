// Stand-in for the host's MDS library: the persistence manager of an MDS instance.
package oracle.mds.persistence;

import oracle.mds.config.PConfig;

public class PersistenceManager {
  private final PConfig mPConfig;

  public PersistenceManager(PConfig config) { mPConfig = config; }

  public PConfig getPConfig() { return mPConfig; }
}
