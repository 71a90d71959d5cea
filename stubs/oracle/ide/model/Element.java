// Stand-in for the IDE host: anything the IDE shows as a node.
package oracle.ide.model;

public interface Element {
  String getShortLabel();
}
