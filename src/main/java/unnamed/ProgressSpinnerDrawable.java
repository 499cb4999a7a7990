package unnamed;

import android.animation.ArgbEvaluator;

/**
 * Animation state of a circular progress spinner: rotationCount counts finished turns and
 * finishing is set while the current turn is the last one.
 */
public final class ProgressSpinnerDrawable {
    public static final float COLOR_CHANGE_OFFSET = 0.75f;

    public final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public boolean finishing;
    public float rotationCount;

    /**
     * In the last quarter of a turn the ring's colour fades into the next colour; before that it
     * keeps its own colour.
     */
    public void updateRing(float interpolatedTime, SpinnerRing ring, boolean lastFrame) {
        if (interpolatedTime > COLOR_CHANGE_OFFSET) {
            float fraction = (interpolatedTime - COLOR_CHANGE_OFFSET) / (1.0f - COLOR_CHANGE_OFFSET);
            ring.currentColor = (Integer) argbEvaluator.evaluate(fraction, ring.colors[ring.colorIndex], ring.getNextColor());
        } else {
            ring.currentColor = ring.colors[ring.colorIndex];
        }
    }
}
