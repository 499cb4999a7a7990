/*
 * SVG element with node name "a" and nothing of its own beyond SvgElement.
 */
package unnamed;

public final class DefaultKeyItem extends SvgElement {
    @Override // unnamed.SvgElement
    public final String getNodeName() {
        return "a";
    }
}
