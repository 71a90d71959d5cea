// Stand-in for the IDE host: the page designer's document context.
package oracle.jdevimpl.webapp.design;

public class DesignTimeDocumentContext {
}
