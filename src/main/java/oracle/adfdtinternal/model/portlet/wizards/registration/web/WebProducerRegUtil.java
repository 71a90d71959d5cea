/*
 * Restricts producer lookups to web producers by fixing the provider type at 1.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.web;

import oracle.adfdtinternal.model.portlet.wizards.registration.common.ProducerRegUtil;
import oracle.ide.Context;

public class WebProducerRegUtil
  extends ProducerRegUtil
{
  public WebProducerRegUtil(Context ideContext)
  {
    super(ideContext, 1);
  }
}
