/*
 * Turns path commands visited from a ValueTokenizer into a list of RayPath segments, each holding
 * a point and the direction it was reached from. The constructor runs the visit. Each command adds
 * the finished current ray to segments and replaces it with a new ray at its end point. moveTo and
 * the constructor share one rule: when the last subpath was closed, its last ray is merged into
 * the first segment at startIndex.
 */
package unnamed;

import java.util.ArrayList;

public final class PathBuilder implements PathBuilder2 {
    /**
     * The ray being built; it is added to segments when the next command starts a new one.
     */
    public RayPath current;
    public boolean closed;
    public float lastX;
    public float lastY;
    /**
     * While arcTo runs, cubicTo adds the current ray to segments only on its first call.
     */
    public boolean smoothPending;
    public boolean smoothEnabled;
    public final ArrayList segments;
    /**
     * Index in segments of the current subpath's first ray, or -1 before any moveTo.
     */
    public int startIndex;

    public PathBuilder(ValueTokenizer shapePathValues) {
        this.segments = new ArrayList();
        this.current = null;
        this.smoothPending = false;
        this.smoothEnabled = true;
        this.startIndex = -1;
        if (shapePathValues != null) {
            shapePathValues.visit(this);
            if (this.closed) {
                // Applies the closing merge to the final subpath, which no later moveTo would
                // handle.
                this.current.addRay((RayPath) this.segments.get(this.startIndex));
                this.segments.set(this.startIndex, this.current);
                this.closed = false;
            }
            RayPath ray = this.current;
            if (ray != null) {
                this.segments.add(ray);
            }
        }
    }

    @Override
    public final void quadTo(float left, float top, float centerX, float centerY) {
        this.current.addPoint(left, top);
        this.segments.add(this.current);
        // The new ray's direction is end point minus control point: control (1, 1) and end (4, 5)
        // give (3, 4).
        this.current = new RayPath(centerX, centerY, centerX - left, centerY - top);
        this.closed = false;
    }

    @Override
    public final void moveTo(float f, float f2) {
        if (this.closed) {
            this.current.addRay((RayPath) this.segments.get(this.startIndex));
            this.segments.set(this.startIndex, this.current);
            this.closed = false;
        }
        RayPath ray = this.current;
        if (ray != null) {
            this.segments.add(ray);
        }
        this.lastX = f;
        this.lastY = f2;
        this.current = new RayPath(f, f2, 0.0f, 0.0f);
        // The current ray will be added at this index later, which is why it marks the subpath's
        // start.
        this.startIndex = this.segments.size();
    }

    @Override
    public final void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        // Outside arcTo, smoothEnabled is true, so every ordinary cubicTo stores the ray.
        if (this.smoothEnabled || this.smoothPending) {
            this.current.addPoint(f, f2);
            this.segments.add(this.current);
            this.smoothPending = false;
        }
        this.current = new RayPath(f5, f6, f5 - f3, f6 - f4);
        this.closed = false;
    }

    @Override
    public final void close() {
        // The closing lineTo adds the current ray once; its new ray at the start point is merged
        // with the subpath's first segment later.
        lineTo(this.lastX, this.lastY);
        this.closed = true;
    }

    @Override
    public final void arcTo(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
        this.smoothPending = true;
        this.smoothEnabled = false;
        RayPath ray = this.current;
        TextLayout.addArc(ray.originX, ray.originY, f, f2, f3, z, z2, f4, f5, this);
        this.smoothEnabled = true;
        this.closed = false;
    }

    @Override
    public final void lineTo(float f, float f2) {
        this.current.addPoint(f, f2);
        this.segments.add(this.current);
        RayPath ray = this.current;
        // The direction is the step from the previous point: going from (2, 3) to (5, 7) gives (3,
        // 4).
        this.current = new RayPath(f, f2, f - ray.originX, f2 - ray.originY);
        this.closed = false;
    }
}
