/*
 * Immutable value pairing a display density with a font scale, whose equality, hash and text form
 * all depend on both floats.
 */
package unnamed;

public final class DensityImpl implements Disposable2 {
    public final float density;

    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DensityImpl)) {
            return false;
        } else {
            DensityImpl densityImpl = (DensityImpl)other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // keeps equals consistent with the Float.hashCode values combined in hashCode.
            if (Float.compare(this.density, densityImpl.density) != 0) {
                return false;
            } else {
                return Float.compare(this.fontScale, densityImpl.fontScale) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(density) * 31 + Float.hashCode(fontScale);
    }

    @Override
    public final String toString() {
        return "DensityImpl(density=" + density + ", fontScale=" + fontScale + ')';
    }
}
