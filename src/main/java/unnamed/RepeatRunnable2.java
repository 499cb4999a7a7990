package unnamed;

import android.os.Handler;

/**
 * Type 0 syncs the rotation seek bar once with EditorDefaults.stickerAngleX. Type 1 is the hold-to-repeat
 * step of the rotate buttons: it rotates one step by direction and reposts itself through the
 * fragment handler until the button is released.
 */
public final class RepeatRunnable2 implements Runnable {
    public final StickerRotationFragment fragment;
    public final int type;

    public RepeatRunnable2(StickerRotationFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void run() {
        StickerRotationFragment rotationFragment = this.fragment;
        if (type == 0) {
            if (rotationFragment.seekBar != null) {
                // The bar runs on the doubled scale of angleToProgress.
                rotationFragment.seekBar.setProgress((int) (StickerRotationFragment.angleToProgress(EditorDefaults.stickerAngleX) * 2));
            }
            return;
        }
        if (rotationFragment.direction == rotationFragment.clockwiseValue) {
            rotationFragment.rotateClockwise();
        } else if (rotationFragment.direction == 0) {
            rotationFragment.rotateAntiClockwise();
        }
        if (rotationFragment.handler == null) {
            rotationFragment.handler = new Handler();
        }
        rotationFragment.handler.postDelayed(this, rotationFragment.repeatDelay);
    }
}
