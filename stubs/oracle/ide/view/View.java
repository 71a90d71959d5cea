// Stand-in for the IDE host: a view shown in the IDE.
package oracle.ide.view;

public abstract class View {
  public abstract String getId();
}
