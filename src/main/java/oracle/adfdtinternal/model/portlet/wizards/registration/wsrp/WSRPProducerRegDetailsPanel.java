/*
 * Wizard page holding the WSRP connection timeout and a two-column table of registration property
 * names and values. The table starts from the properties stored on the registration info (reinit).
 * displayRegistrationProperties rebuilds it from the names the producer reports while keeping
 * values already entered. getPropertyValues reads it back as a map in row order.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.wsrp;

import java.awt.Component;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import oracle.adfdtinternal.model.portlet.resource.ExtRes;
import oracle.adfdtinternal.model.portlet.wizards.registration.common.ProducerPanel;
import oracle.adfinternal.model.portlet.manager.WSRPProducerConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WSRPProducerRegistrationInfoDT;

/**
 * The WSRP connection's timeout and the values of the registration properties the producer asks for.
 */
public class WSRPProducerRegDetailsPanel
  extends ProducerPanel
{
  private final WSRPProducerRegistrationInfoDT mRegInfo;
  private final WSRPProducerConnectionInfoDT mConnInfo;
  private final JTextField mTimeout;
  /**
   * The table starts with zero rows, and only reinit and displayRegistrationProperties add rows.
   * The column headers are the localized name and value labels.
   */
  private final DefaultTableModel mProperties =
    new DefaultTableModel(new Object[] { ExtRes.get(ExtRes.PROPERTY_NAME), ExtRes.get(ExtRes.PROPERTY_VALUE) }, 0);

  public WSRPProducerRegDetailsPanel(WSRPProducerRegistrationInfoDT regInfo, WSRPProducerConnectionInfoDT connInfo)
  {
    mRegInfo = regInfo;
    mConnInfo = connInfo;
    mTimeout = addField(ExtRes.TIMEOUT, connInfo.getTimeout());
    addField(ExtRes.REGISTRATION_PROPERTIES, new JTable(mProperties));
    // Called last so that the table shows the registration's saved values as soon as the page
    // exists.
    reinit();
  }

  public Component getDefaultComponent() { return mTimeout; }
  public Integer getTimeout() { return number(mTimeout); }

  /** Lists the registration properties the producer describes, with the values held so far. */
  public void displayRegistrationProperties() throws Exception
  {
    // Values are captured before the rows are cleared. A name the producer no longer lists is
    // dropped, and a new name gets a null value. Example: rows a=1, b=2 with producer names [b, c]
    // become rows b=2, c=null.
    Map<String, String> values = getPropertyValues();
    mProperties.setRowCount(0);
    for (String name : mConnInfo.readRegistrationPropertyNames())
      mProperties.addRow(new Object[] { name, values.get(name) });
  }

  public Map<String, String> getPropertyValues()
  {
    Map<String, String> values = new LinkedHashMap<String, String>();
    for (int i = 0; i < mProperties.getRowCount(); i++)
      values.put((String)mProperties.getValueAt(i, 0), (String)mProperties.getValueAt(i, 1));
    return values;
  }

  /** Shows the registration's property values again, dropping edits. */
  public void reinit()
  {
    mProperties.setRowCount(0);
    for (Map.Entry<String, String> e : mRegInfo.getRegistrationProperties().entrySet())
      mProperties.addRow(new Object[] { e.getKey(), e.getValue() });
  }
}
