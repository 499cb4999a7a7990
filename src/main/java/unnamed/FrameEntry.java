package unnamed;

import android.view.animation.Interpolator;

/**
 * One keyframe of an animated value: the value at the start and end of its progress range and
 * the interpolator between them (none for a hold keyframe).
 */
public class FrameEntry {
    public Object startValue;
    public Object endValue;
    public float startProgress;
    public float endProgress = 1f;
    public Interpolator interpolator;

    public FrameEntry(Object startValue, Object endValue, float startProgress, float endProgress, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.interpolator = interpolator;
    }

    /** A keyframe whose value never changes. */
    public boolean isFixed() {
        return interpolator == null && (startValue == null ? endValue == null : startValue.equals(endValue));
    }

    public boolean containsProgress(float progress) {
        return progress >= startProgress && progress < endProgress;
    }
}
