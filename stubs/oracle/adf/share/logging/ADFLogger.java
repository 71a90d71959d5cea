// Stand-in for the host's ADF library: a named logger.
package oracle.adf.share.logging;

import java.util.logging.Logger;

public class ADFLogger extends Logger {
  private ADFLogger(String name) { super(name, null); }

  public static ADFLogger createADFLogger(String name) { return new ADFLogger(name); }
}
