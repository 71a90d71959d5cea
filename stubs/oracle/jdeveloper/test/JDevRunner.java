// Stand-in for the IDE host's test runner: runs JUnit 4 tests as the IDE's runner would.
package oracle.jdeveloper.test;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

public class JDevRunner extends BlockJUnit4ClassRunner {
  public JDevRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
    System.setProperty("java.awt.headless", "true");
  }
}
