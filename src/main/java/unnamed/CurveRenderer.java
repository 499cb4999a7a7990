package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

/**
 * Renderer of a point that moves along a path: each keyframe's start and end points are joined by
 * a line, and the point is found at the keyframe's fraction of its length.
 */
public class CurveRenderer extends Renderer {
    public final PointF point = new PointF();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final float[] position = new float[2];

    public CurveRenderer(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(FrameInfo frameInfo, float progress) {
        FrameEntry entry = (FrameEntry) keyframes.get(keyframes.size() - 1);
        for (Object item : keyframes) {
            if (((FrameEntry) item).containsProgress(progress)) {
                entry = (FrameEntry) item;
                break;
            }
        }
        PointF start = (PointF) entry.startValue;
        PointF end = entry.endValue == null ? start : (PointF) entry.endValue;
        Path path = new Path();
        path.moveTo(start.x, start.y);
        path.lineTo(end.x, end.y);
        pathMeasure.setPath(path, false);
        float t = GridRenderer.fraction(entry, progress);
        pathMeasure.getPosTan(t * pathMeasure.getLength(), position, null);
        point.set(position[0], position[1]);
        return point;
    }
}
