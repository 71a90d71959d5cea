// Stand-in for the host's WebCenter framework add-in; the framework has nothing to set up here.
package oracle.webcenter.internal.dt.addin;

public class WebCenterFrameworkAddin {
  public void initialize() { }
}
