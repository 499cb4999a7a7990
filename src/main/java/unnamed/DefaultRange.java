package unnamed;

/**
 * Start position of a confetti burst relative to the view's size; the default is its centre.
 */
public final class DefaultRange extends AssetUtils {
    public final double x;
    public final double y;

    public DefaultRange() {
        this(0.5, 0.5);
    }

    public DefaultRange(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "Relative(x=" + x + ", y=" + y + ')';
    }
}
