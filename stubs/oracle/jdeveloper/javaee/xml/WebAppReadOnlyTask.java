// Stand-in for the IDE host's Java EE descriptor model: a task reading web.xml under a read lock.
package oracle.jdeveloper.javaee.xml;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;

public abstract class WebAppReadOnlyTask<T> {
  protected abstract T performTask(WebAppType webApp);

  public T run(XmlContext context) {
    XmlModel model = context.getModel();
    model.acquireReadLock();
    try {
      return performTask(new WebAppType(model.getDocument()));
    } finally {
      model.releaseReadLock();
    }
  }
}
