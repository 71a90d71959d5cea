package oracle.adfdtinternal.model.portlet.nodes;

import oracle.ide.model.Element;

/**
 * A portlet shown in the resource catalog. The producer type is 1 for a web (PDK) producer, 2 for
 * a WSRP producer.
 */
public interface PortletNode
  extends Element
{
  String getId();

  String getName();

  String getTitle();

  String getConnectionId();

  int getProducerType();
}
