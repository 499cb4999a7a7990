package unnamed;

/**
 * A brush's shadow (glow): blur radius, horizontal offset and colour.
 */
public class ColorInfo {
    public float radius;
    public float dx;
    public int color;
}
