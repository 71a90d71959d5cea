/*
 * Registration utility for WSRP producers: the shared ProducerRegUtil built with the IDE context
 * and 2, the value ProducerConnectionManager uses for WSRP.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import oracle.adfdtinternal.model.portlet.wizards.registration.common.ProducerRegUtil;
import oracle.ide.Context;

public class WSRPProducerRegUtil
  extends ProducerRegUtil
{
  public WSRPProducerRegUtil(Context ideContext)
  {
    super(ideContext, 2);
  }
}
