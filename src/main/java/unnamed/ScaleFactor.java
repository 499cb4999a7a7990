/*
 * Mutable pair of horizontal and vertical scale factors, defaulting to 1 on both axes.
 */
package unnamed;

public final class ScaleFactor {
    public float scaleX;
    public float scaleY;

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final String toString() {
        // Joins the two factors with "x", e.g. 1.5 and 2.0 give "1.5x2.0".
        return this.scaleX + "x" + this.scaleY;
    }

    public ScaleFactor() {
        this.scaleY = 1.0f;
        this.scaleX = 1.0f;
    }
}
