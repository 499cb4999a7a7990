/*
 * Drives a fling on a zoom layout one animation frame at a time. Each run advances an
 * OverScroller, pans the layout by the distance moved since the previous frame, and reposts itself
 * with postOnAnimation until the scroller finishes. Kind 0 serves a PreviewZoomLayout and reports
 * the end to its touchHelper, while kind 1 serves a ZoomLayout and reports to its panHelper. lastX
 * and lastY carry the scroller position between frames, and ended keeps the end notification from
 * repeating.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.ui.view.zoomview.PreviewZoomLayout;
import com.ui.view.zoomview.ZoomLayout;

import java.util.WeakHashMap;

public final class FlingRunnable implements Runnable {
    public final int kind;
    /**
     * Previous scroller position; both fields start at 0, so unless they are set before the first
     * run, the first frame pans by the negative of the scroller's current position.
     */
    public int lastX;
    public int lastY;
    public final FrameLayout view;
    /**
     * Becomes true once the scroller stops, so later runs return without calling finish or
     * onGestureEnd again.
     */
    public boolean ended;
    /**
     * The OverScroller is kept in this callback's target field and cast back on every access.
     */
    public final DelegatingCallback scrollerHolder;

    public FlingRunnable(PreviewZoomLayout view, Context context) {
        this.kind = 0;
        this.view = view;
        this.ended = false;
        DelegatingCallback callback = new DelegatingCallback(8);
        callback.target = new OverScroller(context);
        this.scrollerHolder = callback;
    }

    public FlingRunnable(ZoomLayout view, Context context) {
        this.kind = 1;
        this.view = view;
        this.ended = false;
        DelegatingCallback callback = new DelegatingCallback(8);
        callback.target = new OverScroller(context);
        this.scrollerHolder = callback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FrameLayout view = this.view;
        DelegatingCallback holder = this.scrollerHolder;
        switch (i) {
            case 0:
                PreviewZoomLayout previewLayout = (PreviewZoomLayout) view;
                // computeScrollOffset advances the scroller to the current time; a finished or
                // non-advancing scroller ends the loop because nothing is reposted.
                if (((OverScroller) holder.target).isFinished() || !((OverScroller) holder.target).computeScrollOffset()) {
                    if (!ended) {
                        OverscrollHelper overscrollHelper = previewLayout.touchHelper;
                        overscrollHelper.finish();
                    }
                    ended = true;
                    return;
                }

                int currX = ((OverScroller) holder.target).getCurrX();
                int currY = ((OverScroller) holder.target).getCurrY();
                // The delta is the previous position minus the current one: a move from x 100 to
                // 120 translates the layout by -20.
                float deltaX = lastX - currX;
                float deltaY = lastY - currY;
                int previewFlag = PreviewZoomLayout.DEFAULT_FLAG;

                boolean isPanning = previewLayout.translateBy(deltaX, deltaY, true);

                if (isPanning) {
                    OverscrollHelper overscrollHelper = previewLayout.touchHelper;
                    overscrollHelper.getClass();
                    overscrollHelper.listener.getClass();
                }

                // The position is stored only after translating, so the next frame's delta covers
                // only the movement since this frame.
                lastX = currX;
                lastY = currY;
                WeakHashMap previewViewMap = ViewHelper.viewMap;
                previewLayout.postOnAnimation(this);
                break;
            default:
                ZoomLayout zoomLayout = (ZoomLayout) view;
                if (((OverScroller) holder.target).isFinished() || !((OverScroller) holder.target).computeScrollOffset()) {
                    if (!ended) {
                        zoomLayout.panHelper.onGestureEnd();
                    }
                    ended = true;
                    return;
                }

                int curX = ((OverScroller) holder.target).getCurrX();
                int curY = ((OverScroller) holder.target).getCurrY();
                // Unlike the preview branch, the deltas stay integers, and the clamp argument
                // comes from zoomLayout.clamp rather than a fixed true.
                int tx = lastX - curX;
                int ty = lastY - curY;

                boolean moved = zoomLayout.translateBy(tx, ty, zoomLayout.clamp);

                if (moved) {
                    ZoomListener zoomListener = zoomLayout.panHelper;
                    zoomListener.getClass();
                    int zoomFlag = ZoomLayout.DEFAULT_FLAG;
                    zoomListener.zoomLayout.getClass();
                }

                lastX = curX;
                lastY = curY;
                WeakHashMap zoomViewMap = ViewHelper.viewMap;
                zoomLayout.postOnAnimation(this);
                break;
        }
    }
}
