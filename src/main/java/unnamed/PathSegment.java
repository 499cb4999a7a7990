package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * One keyframe of an animated value: its start and end values, the curve between them (or one
 * curve per axis), its frames, and for a point value the spatial tangents that bend its path. A
 * static value is one keyframe with no curve.
 */
public class PathSegment implements Comparable<PathSegment> {
    public final ItemState composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public Float endFrame;
    public PointF spatialOut;
    public PointF spatialIn;

    public PathSegment(ItemState composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this(composition, startValue, endValue, interpolator, null, null, startFrame, endFrame);
    }

    public PathSegment(ItemState composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this(composition, startValue, endValue, null, xInterpolator, yInterpolator, startFrame, null);
    }

    public PathSegment(ItemState composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A value that does not change: it holds from the first frame to the last. */
    public PathSegment(Object value) {
        this(null, value, value, null, null, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }

    /** Keyframes sort by their start frame. */
    @Override
    public int compareTo(PathSegment other) {
        return Float.compare(this.startFrame, other.startFrame);
    }
}
