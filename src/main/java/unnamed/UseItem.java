/*
 * SVG "use" element holding its href plus x, y, width and height as GradientAttribute values, with
 * node name "use" and no behaviour of its own.
 */
package unnamed;

public final class UseItem extends SvgElement {
    public String href;
    public GradientAttribute x;
    public GradientAttribute y;
    public GradientAttribute width;
    public GradientAttribute height;

    @Override // unnamed.SvgElement
    public final String getNodeName() {
        return "use";
    }
}
