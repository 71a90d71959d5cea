// Starts the stand-in producer server (see ProducerServer) when the test run starts.
package oracle.portlet.producer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class ProducerServerListener extends RunListener {
  @Override
  public void testRunStarted(Description description) throws Exception {
    ProducerServer.start();
  }
}
