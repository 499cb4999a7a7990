/*
 * Immutable rotation settings with value semantics. The only constructor fixes enabled true, speed
 * 1, variance 0.5 and multipliers 8 and 1.5, so every instance compares equal and shares one hash
 * code.
 */
package unnamed;

public final class RotationConfig {
    public final boolean enabled;
    public final float multiplier2D;
    public final float multiplier3D;
    public final float speed;
    public final float variance;

    public RotationConfig() {
        this.enabled = true;
        this.speed = 1.0f;
        this.variance = 0.5f;
        this.multiplier2D = 8.0f;
        this.multiplier3D = 1.5f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RotationConfig)) {
            return false;
        }
        RotationConfig rotationConfig = (RotationConfig) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, matching the
        // Float.hashCode values used below, so equal objects hash alike.
        return this.enabled == rotationConfig.enabled && Float.compare(this.speed, rotationConfig.speed) == 0 && Float.compare(this.variance, rotationConfig.variance) == 0 && Float.compare(this.multiplier2D, rotationConfig.multiplier2D) == 0 && Float.compare(this.multiplier3D, rotationConfig.multiplier3D) == 0;
    }

    @Override
    public final int hashCode() {
        int enabledHash = this.enabled ? 1 : 0;
        // A 31-based fold over enabled, speed, variance, multiplier2D and multiplier3D in that
        // order, with enabled counted as 1 or 0.
        int i = enabledHash * 31;
        int i1 = (Float.hashCode(this.speed) + i) * 31;
        int i2 = (Float.hashCode(this.variance) + i1) * 31;
        int i3 = (Float.hashCode(this.multiplier2D) + i2) * 31;
        return Float.hashCode(this.multiplier3D) + i3;
    }

    @Override
    public final String toString() {
        return "Rotation(enabled=" + this.enabled + ", speed=" + this.speed + ", variance=" + this.variance
                + ", multiplier2D=" + this.multiplier2D + ", multiplier3D=" + this.multiplier3D + ")";
    }
}
