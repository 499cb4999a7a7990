/*
 * Shadow settings with radius, x offset and color; toString always reports dy as 0.0 and the color
 * as a signed decimal int.
 */
package unnamed;

public final class ShadowLayer {
    public float radius;

    public float dx;

    public int shadowColor;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ObDrawingShadowLayer{radius=");
        sb.append(this.radius);
        sb.append(", dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        sb.append(0.0f);
        sb.append(", shadowColor=");
        sb.append(this.shadowColor);
        sb.append('}');
        return sb.toString();
    }
}
