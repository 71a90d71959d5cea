// Stand-in for the host's ADF library: the ADF context of an application.
package oracle.adf.share;

import java.io.File;

import oracle.adf.share.config.ADFConfig;

public class ADFContext {
  private final File mBaseDir;

  public ADFContext(File baseDir) { mBaseDir = baseDir; }

  /** The application's configuration, read from .adf/META-INF/adf-config.xml. */
  public ADFConfig getADFConfig() { return new ADFConfig(mBaseDir); }
}
