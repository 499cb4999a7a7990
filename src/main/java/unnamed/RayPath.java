/*
 * Keeps an origin and a direction that starts as the unit form of (dx, dy) and grows as points or
 * other rays are added. Each addition sums in a unit vector, while an exact opposite replaces the
 * direction with a perpendicular and sets reversed.
 */
package unnamed;

/**
 * An origin point with an accumulated unit direction.
 */
public final class RayPath {
    public float dirX = 0.0f;
    public float dirY = 0.0f;
    public boolean reversed = false;
    public final float originX;
    public final float originY;

    public RayPath(float originX, float originY, float dx, float dy) {
        this.originX = originX;
        this.originY = originY;
        // A zero-length (dx, dy) leaves the direction at (0, 0).
        double sqrt = Math.sqrt((dy * dy) + (dx * dx));
        if (sqrt != 0.0d) {
            this.dirX = (float) (dx / sqrt);
            this.dirY = (float) (dy / sqrt);
        }
    }

    public final void addPoint(float vertexX, float vertexY) {
        float deltaX = vertexX - this.originX;
        float deltaY = vertexY - this.originY;
        // Take dir (1, 0) and a point at origin + (0, 2): the point adds (0, 1), giving (1, 1),
        // and the sum is not renormalised.
        double sqrt = Math.sqrt((deltaY * deltaY) + (deltaX * deltaX));
        float unitX = deltaX;
        float unitY = deltaY;
        if (sqrt != 0.0d) {
            unitX = (float) (deltaX / sqrt);
            unitY = (float) (deltaY / sqrt);
        }
        // Opposite directions cancel out, so take the perpendicular instead
        if (unitX == (-this.dirX) && unitY == (-this.dirY)) {
            this.reversed = true;
            this.dirX = -unitY;
            this.dirY = unitX;
            return;
        }
        this.dirX += unitX;
        this.dirY += unitY;
    }

    public final void addRay(RayPath other) {
        if (other.dirX == (-this.dirX) && other.dirY == (-this.dirY)) {
            this.reversed = true;
            this.dirX = -other.dirY;
            this.dirY = other.dirX;
            return;
        }
        this.dirX += other.dirX;
        this.dirY += other.dirY;
    }

    @Override
    public final String toString() {
        return "(" + this.originX + "," + this.originY + " " + this.dirX + "," + this.dirY + ")";
    }
}
