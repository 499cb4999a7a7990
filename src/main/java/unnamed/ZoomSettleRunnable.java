package unnamed;

import android.graphics.PointF;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.ui.view.zoomview.PreviewZoomLayout;
import com.ui.view.zoomview.ZoomLayout;

/**
 * Animates a zoom layout's scale from one value to another around a pivot. settle() brings a zoom
 * beyond the layout's limits back inside them (and, on a ZoomLayout, pans the content back into
 * view); startZoom() animates to a chosen zoom. Kind 0 drives a PreviewZoomLayout, 1 a ZoomLayout.
 */
public final class ZoomSettleRunnable implements Runnable {
    public final int kind;
    public final FrameLayout view;
    public boolean cancelled;
    public boolean finished = true;
    public long startTime;
    public float zoomStart;
    public float zoomEnd;
    public float focalX;
    public float focalY;
    public boolean panning;
    public float startX;
    public float startY;

    public ZoomSettleRunnable(PreviewZoomLayout view) {
        this.kind = 0;
        this.view = view;
    }

    public ZoomSettleRunnable(ZoomLayout view) {
        this.kind = 1;
        this.view = view;
    }

    /** Animates from the zoom 'from' to 'to' around (pivotX, pivotY); the caller posts it. */
    public void startZoom(float from, float to, float pivotX, float pivotY) {
        zoomStart = from;
        zoomEnd = to;
        focalX = pivotX;
        focalY = pivotY;
        panning = kind == 1;
        if (panning) {
            ZoomLayout layout = (ZoomLayout) view;
            startX = layout.getPosX();
            startY = layout.getPosY();
        }
        startTime = SystemClock.elapsedRealtime();
        finished = false;
        cancelled = false;
        if (kind == 1) {
            ((ZoomLayout) view).scaleHelper.onZoomBegin(from);
        }
    }

    /** Starts a settle if one is needed; see settle(). */
    public void start() {
        settle();
    }

    /**
     * Starts animating the zoom back into [minZoom, maxZoom] and, on a ZoomLayout, the content
     * back into view. Returns false when nothing needs to move.
     */
    public boolean settle() {
        float zoom = currentZoom();
        float target = Math.max(minZoom(), Math.min(zoom, maxZoom()));
        boolean zoomOff = Math.abs(target - zoom) > 0.001f;
        boolean panOff = false;
        if (kind == 1) {
            ZoomLayout layout = (ZoomLayout) view;
            PointF valid = layout.getClosestValidTranslationPoint();
            panOff = !AppUtils.isFloatNear(valid.x, layout.getPosX(), 0.001f)
                    || !AppUtils.isFloatNear(valid.y, layout.getPosY(), 0.001f);
        }
        if (!zoomOff && !panOff) {
            finished = true;
            return false;
        }
        startZoom(zoom, target, pivotX(), pivotY());
        view.postOnAnimation(this);
        return true;
    }

    /** Ends the animation where it is; a ZoomLayout's zoom that began reports its end, as one that runs out does. */
    public void stop() {
        view.removeCallbacks(this);
        if (!finished && kind == 1) {
            ((ZoomLayout) view).scaleHelper.onZoomEnd(currentZoom());
        }
        finished = true;
    }

    @Override
    public void run() {
        if (cancelled || finished) {
            return;
        }
        float duration = kind == 1 ? ((ZoomLayout) view).getZoomAnimationDuration() : 600.0f;
        float t = duration <= 0 ? 1.0f : Math.min(1.0f, (SystemClock.elapsedRealtime() - startTime) / duration);
        float fraction = kind == 1 ? ((ZoomLayout) view).zoomInterpolator.getInterpolation(t) : t;
        setZoom(zoomStart + (zoomEnd - zoomStart) * fraction);
        if (panning) {
            // The valid position is taken at the zoom of this frame; at the end it is exact.
            ZoomLayout layout = (ZoomLayout) view;
            PointF valid = layout.getClosestValidTranslationPoint();
            layout.translateTo(startX + (valid.x - startX) * fraction, startY + (valid.y - startY) * fraction);
        }
        if (t < 1.0f) {
            view.postOnAnimation(this);
        } else {
            finished = true;
            if (kind == 1) {
                ((ZoomLayout) view).scaleHelper.onZoomEnd(currentZoom());
            }
        }
    }

    public float currentZoom() {
        return kind == 1 ? ((ZoomLayout) view).getCurrentZoom() : ((PreviewZoomLayout) view).getCurrentZoom();
    }

    public float minZoom() {
        return kind == 1 ? ((ZoomLayout) view).minZoom : ((PreviewZoomLayout) view).minZoom;
    }

    public float maxZoom() {
        return kind == 1 ? ((ZoomLayout) view).maxZoom : ((PreviewZoomLayout) view).maxZoom;
    }

    public float pivotX() {
        return kind == 1 ? ((ZoomLayout) view).pivotX : ((PreviewZoomLayout) view).pivotX;
    }

    public float pivotY() {
        return kind == 1 ? ((ZoomLayout) view).pivotY : ((PreviewZoomLayout) view).pivotY;
    }

    public void setZoom(float zoom) {
        if (kind == 1) {
            ((ZoomLayout) view).setZoomAt(zoom, focalX, focalY);
        } else {
            ((PreviewZoomLayout) view).setZoomAt(zoom, focalX, focalY);
        }
    }
}
