/*
 * SVG rect element with six MaskPoint fields; getShapeName always returns "rect".
 */
package unnamed;

public final class RectShape extends SvgElementBase {
    public MaskPoint end;
    public MaskPoint bottom;
    public MaskPoint left;
    public MaskPoint start;
    public MaskPoint top;
    public MaskPoint right;

    @Override
    public final String getShapeName() {
        return "rect";
    }
}
