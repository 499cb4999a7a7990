/*
 * SVG element of kind "circle" that carries fill, shadow and stroke gradient attributes.
 */
package unnamed;

public final class CircleShape extends SvgElementBase {
    public GradientAttribute fillStyle;
    public GradientAttribute shadowStyle;
    public GradientAttribute strokeStyle;

    @Override
    public final String getKind() {
        return "circle";
    }
}
