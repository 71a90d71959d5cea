// Stand-in for the host's MDS library: one metadata services instance.
package oracle.mds.core;

import oracle.mds.config.PConfig;
import oracle.mds.persistence.PersistenceManager;

public class MDSInstance {
  private final PersistenceManager mPersistenceManager;

  public MDSInstance(PConfig config) { mPersistenceManager = new PersistenceManager(config); }

  public PersistenceManager getPersistenceManager() { return mPersistenceManager; }
}
