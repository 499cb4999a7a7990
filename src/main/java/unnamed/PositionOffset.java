/*
 * Holds an immutable pair of float x and y offsets, with value-based equality, hashing and a
 * readable text form.
 */
package unnamed;

public final class PositionOffset extends AssetUtils {

    /**
     * The x offset.
     */
    public final float positionX;

    /**
     * The y offset.
     */
    public final float positionY;

    /**
     * Creates a new PositionOffset.
     *
     * @param positionX The x offset.
     * @param positionY The y offset.
     */
    public PositionOffset(float positionX, float positionY) {
        this.positionX = positionX;
        this.positionY = positionY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PositionOffset)) return false;

        PositionOffset that = (PositionOffset) other;
        // Float.compare treats NaN as equal to NaN but 0.0f as unequal to -0.0f, the same way
        // Float.hashCode below treats them, so equal objects hash alike.
        return Float.compare(this.positionX, that.positionX) == 0 &&
                Float.compare(this.positionY, that.positionY) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.positionX);
        result = 31 * result + Float.hashCode(this.positionY);
        return result;
    }

    @Override
    public final String toString() {
        // For example, new PositionOffset(1.5f, -2.0f) prints Absolute(x=1.5, y=-2.0).
        return "Absolute(x=" + this.positionX + ", y=" + this.positionY + ')';
    }
}
