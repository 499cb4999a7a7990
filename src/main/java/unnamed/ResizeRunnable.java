package unnamed;

import android.view.View;

import com.ui.activity.ShareImgActivity;

/**
 * Delayed work of the share screen; kind picks it. 0: ends the auto-resize double-tap guard, so
 * the button works again 500 ms after a tap. 1: hides the loading progress once the resumed
 * screen has been laid out.
 */
public final class ResizeRunnable implements Runnable {
    public final ShareImgActivity activity;
    public final int kind;

    public ResizeRunnable(ShareImgActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.isResizeClicked = false;
                return;
            default:
                if (activity.loadingProgress != null) {
                    activity.loadingProgress.setVisibility(View.GONE);
                }
                return;
        }
    }
}
