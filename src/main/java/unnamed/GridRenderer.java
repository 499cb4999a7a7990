package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Renderer that interpolates between the values of its keyframes (FrameEntry): kind 0 numbers
 * as floats, kind 1 points, kind 2 numbers as whole values.
 */
public class GridRenderer extends Renderer {
    public final int kind;
    public final PointF point = new PointF();

    public GridRenderer(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }

    /** The keyframe covering the progress; the last one after the end. */
    public FrameEntry currentKeyframe(float progress) {
        for (Object item : keyframes) {
            FrameEntry entry = (FrameEntry) item;
            if (entry.containsProgress(progress)) {
                return entry;
            }
        }
        return (FrameEntry) keyframes.get(keyframes.size() - 1);
    }

    /** Fraction of the way through the keyframe, after its interpolator. */
    public static float fraction(FrameEntry entry, float progress) {
        if (entry.endProgress <= entry.startProgress) {
            return 0f;
        }
        float linear = Math.max(0f, Math.min(1f, (progress - entry.startProgress) / (entry.endProgress - entry.startProgress)));
        return entry.interpolator == null ? 0f : entry.interpolator.getInterpolation(linear);
    }

    @Override
    public Object getValue(FrameInfo frameInfo, float progress) {
        FrameEntry entry = currentKeyframe(progress);
        Object end = entry.endValue == null ? entry.startValue : entry.endValue;
        float t = fraction(entry, progress);
        switch (kind) {
            case 1: {
                PointF start = (PointF) entry.startValue;
                PointF stop = (PointF) end;
                point.set(start.x + t * (stop.x - start.x), start.y + t * (stop.y - start.y));
                return point;
            }
            case 2: {
                int start = ((Number) entry.startValue).intValue();
                return Math.round(start + t * (((Number) end).intValue() - start));
            }
            default: {
                float start = ((Number) entry.startValue).floatValue();
                return start + t * (((Number) end).floatValue() - start);
            }
        }
    }
}
