package unnamed;

import com.ui.activity.FullScreenActivity;

/**
 * Zoom-end listener of the full-screen preview: holds the activity whose zoom layout
 * ZoomGestureListener resets to scale 1.0 on a tap.
 */
public final class ActivityHolder2 {
    public final FullScreenActivity activity;

    public ActivityHolder2(FullScreenActivity activity) {
        this.activity = activity;
    }
}
