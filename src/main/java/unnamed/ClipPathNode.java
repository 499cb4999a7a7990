/*
 * Group node that reports the element name clipPath and carries a nullable Boolean flag.
 */
package unnamed;

public final class ClipPathNode extends GroupNode implements NotDirectlyRenderedNode {

    public Boolean clipPathEnabled;

    @Override
    public final String getElementName() {
        return "clipPath";
    }
}
