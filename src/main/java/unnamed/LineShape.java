/*
 * SVG element tagged "line" that holds a start point, two control points and an end point.
 */
package unnamed;

public final class LineShape extends SvgElementBase {
    public SvgPoint startPoint;

    public SvgPoint controlPoint1;

    public SvgPoint controlPoint2;

    public SvgPoint endPoint;

    @Override
    public String getTagName() {
        return "line";
    }

}
