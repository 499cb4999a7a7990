package unnamed;

/**
 * A plain ARGB colour used as paint.
 */
public final class ColorValue extends PaintValue {
    public static final ColorValue DEFAULT_COLOR = new ColorValue(0xff000000);
    // "none" and "transparent" paint with this.
    public static final ColorValue TRANSPARENT = new ColorValue(0);

    public final int color;

    public ColorValue(int color) {
        this.color = color;
    }

    @Override
    public final String toString() {
        return String.format("#%08x", color);
    }
}
