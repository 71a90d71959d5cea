// Stand-in for the IDE host: a JSP source file.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Node;

public class JspSourceNode extends Node {
  public JspSourceNode(URL url) { super(url); }
}
