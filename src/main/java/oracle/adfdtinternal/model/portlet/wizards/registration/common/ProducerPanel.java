/*
 * Lays out wizard pages as a two-column grid of labels and fields, with label texts looked up in
 * ExtRes by key. Subclasses add fields in their constructors and later read them back through text
 * and number, which turn blank or non-numeric input into null. The proxy getters work only after
 * addProxyFields has created the proxy fields.
 */
package oracle.adfdtinternal.model.portlet.wizards.registration.common;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.portlet.resource.ExtRes;
import oracle.adfinternal.model.portlet.manager.ProviderConnectionInfoDT;

/**
 * Base of the registration wizard panels: a column of labelled fields, and the proxy settings of
 * the connection panels.
 */
public class ProducerPanel
  extends JPanel
{
  private JCheckBox mUseProxy;
  private JTextField mProxyHost;
  private JTextField mProxyPort;

  protected ProducerPanel()
  {
    // Zero rows lets the grid grow by one row for each label and field pair.
    super(new GridLayout(0, 2, 6, 6));
  }

  protected <T extends java.awt.Component> T addField(String labelKey, T field)
  {
    add(new JLabel(ExtRes.get(labelKey)));
    add(field);
    return field;
  }

  protected JTextField addField(String labelKey, Object value)
  {
    return addField(labelKey, new JTextField(value == null ? "" : value.toString()));
  }

  protected void addProxyFields(ProviderConnectionInfoDT conn)
  {
    // The proxy box starts ticked only when the connection already has a proxy host.
    mUseProxy = addField(ExtRes.USE_PROXY, new JCheckBox("", conn.getProxyHost() != null));
    mProxyHost = addField(ExtRes.PROXY_HOST, conn.getProxyHost());
    mProxyPort = addField(ExtRes.PROXY_PORT, conn.getProxyPort());
  }

  /** The field's text, or null when it is empty. */
  protected static String text(JTextField field)
  {
    String s = field.getText().trim();
    return s.length() == 0 ? null : s;
  }

  /** The field's number, or null when it holds none. */
  protected static Integer number(JTextField field)
  {
    // Text like "80 " gives 80 after trimming; "abc" or an empty field gives null.
    try
    {
      return Integer.valueOf(field.getText().trim());
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public boolean isProxyRequired()
  {
    return mUseProxy.isSelected();
  }

  public String getProxyHost()
  {
    // With the proxy box unticked, host and port read as null whatever the fields hold.
    return isProxyRequired() ? text(mProxyHost) : null;
  }

  public Integer getProxyPort()
  {
    return isProxyRequired() ? number(mProxyPort) : null;
  }

  protected void setProxyFieldsStatus(boolean enabled)
  {
    mUseProxy.setEnabled(enabled);
    mProxyHost.setEnabled(enabled);
    mProxyPort.setEnabled(enabled);
  }
}
