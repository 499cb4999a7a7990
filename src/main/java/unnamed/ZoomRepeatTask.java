package unnamed;

import android.os.Handler;

/**
 * Type 0 syncs the zoom seek bar once with EditorDefaults.offsetW0. Type 1 is the hold-to-repeat
 * step of the zoom buttons: it steps the zoom one way by zoomDirection and reposts itself through
 * the fragment handler until the button is released.
 */
public final class ZoomRepeatTask implements Runnable {
    public final StickerZoomFragment2 fragment;
    public final int type;

    public ZoomRepeatTask(StickerZoomFragment2 fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void run() {
        StickerZoomFragment2 zoomFragment = this.fragment;
        if (type == 0) {
            if (zoomFragment.seekBar != null) {
                zoomFragment.seekBar.setProgress((int) EditorDefaults.offsetW0);
            }
            return;
        }
        if (zoomFragment.seekBar == null) {
            return;
        }
        int progress = zoomFragment.seekBar.getProgress();
        // Values stay within 20..1024.
        if (zoomFragment.zoomDirection == zoomFragment.zoomInDirection) {
            if (progress < 1024) {
                zoomFragment.updateZoomValue(progress + 1);
            }
        } else if (zoomFragment.zoomDirection == 0) {
            if (progress > 20) {
                zoomFragment.updateZoomValue(progress - 1);
            }
        }
        if (zoomFragment.handler == null) {
            zoomFragment.handler = new Handler();
        }
        zoomFragment.handler.postDelayed(this, zoomFragment.repeatDelayMs);
    }
}
