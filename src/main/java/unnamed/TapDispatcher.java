package unnamed;

import android.view.MotionEvent;

import com.ui.view.zoomview.PreviewZoomLayout;

/**
 * A tap on a preview zoom layout: the layout and the event that ended the tap.
 */
public final class TapDispatcher {
    public final PreviewZoomLayout layout;
    public final MotionEvent event;

    public TapDispatcher(PreviewZoomLayout layout, MotionEvent event) {
        this.layout = layout;
        this.event = event;
    }
}
