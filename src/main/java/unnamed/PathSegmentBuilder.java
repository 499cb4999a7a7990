/*
 * Builds an android Path for one animated PointF segment. It copies start, end, interpolators and
 * frames from a source segment, and uses the source's spatialOut and spatialIn as curve control
 * offsets. The constructor builds the path once.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public final class PathSegmentBuilder extends PathSegment {
    public final PathSegment source;
    public Path path;

    public PathSegmentBuilder(ItemState state, PathSegment source) {
        super(state, (PointF) source.startValue, (PointF) source.endValue, source.interpolator,
                source.xInterpolator, source.yInterpolator, source.startFrame, source.endFrame);
        this.source = source;
        buildPath();
    }

    public final void buildPath() {
        Object end = this.endValue;
        Object start = this.startValue;
        boolean isSamePoint = end != null && start != null
                && ((PointF) start).equals(((PointF) end).x, ((PointF) end).y);
        // Missing or equal endpoints leave path as it was, which is null on the first build.
        if ((start == null) || (end == null) || isSamePoint) {
            return;
        }
        PointF startPoint = (PointF) start;
        PointF endPoint = (PointF) end;
        PointF control1 = this.source.spatialOut;
        PointF control2 = this.source.spatialIn;
        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        // Curve through the control points when they are set, straight line otherwise
        if (control1 != null && control2 != null && (control1.length() != 0.0F || control2.length() != 0.0F)) {
            // Control points are offsets, spatialOut from the start and spatialIn from the end:
            // start (0,0), end (10,0), out (2,3) and in (-2,3) give controls (2,3) and (8,3).
            path.cubicTo(startPoint.x + control1.x, startPoint.y + control1.y,
                    endPoint.x + control2.x, endPoint.y + control2.y,
                    endPoint.x, endPoint.y);
        } else {
            path.lineTo(endPoint.x, endPoint.y);
        }
        this.path = path;
    }
}
