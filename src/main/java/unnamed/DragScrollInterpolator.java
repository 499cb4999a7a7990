package unnamed;

import android.view.animation.Interpolator;

/**
 * Easing of the auto-scroll while an item is dragged past the list edge: kind 0 eases the scroll
 * in over time (t^5), kind 1 caps it by how far the item is out of bounds ((t-1)^5 + 1).
 */
public final class DragScrollInterpolator implements Interpolator {
    public final int kind;

    public DragScrollInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (this.kind == 0) {
            return t * t * t * t * t;
        }
        float s = t - 1.0f;
        return s * s * s * s * s + 1.0f;
    }
}
