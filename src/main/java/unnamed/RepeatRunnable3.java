/*
 * Runs one of two actions against a StickerZRotationFragment2. Kind 0 syncs its seek bar with the
 * default Z angle. Any other kind performs one rotation step and reposts the fragment's cached
 * repeat runnable after repeatDelay, so the steps keep coming until that runnable is removed from
 * the handler.
 */
package unnamed;

import android.os.Handler;

public final class RepeatRunnable3 implements Runnable {
    public final StickerZRotationFragment2 target;
    public final int kind;

    public RepeatRunnable3(StickerZRotationFragment2 target,int kind) {
        this.target=target;
        this.kind=kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                if (target.seekBar!=null) {
                    // Progress is twice the display angle, truncated to int: a display angle of
                    // 22.7 gives progress 45.
                    target.seekBar.setProgress((int) (StickerZRotationFragment2.toDisplayAngle(EditorDefaults.stickerAngleZ) *2));
                }
                break;
            default:
                // Rotates clockwise when rotateDirection equals clockwiseDirection and
                // anticlockwise when it is 0. Any other value rotates nothing but still
                // reschedules.
                if (target.rotateDirection==target.clockwiseDirection) {
                    target.rotateClockwise();
                } else if (target.rotateDirection==0) {
                    target.rotateAntiClockwise();
                }
                // Created lazily. The no-argument Handler binds to the calling thread's Looper.
                if (target.handler==null) target.handler=new Handler();
                // Reposting one cached repeatRunnable instance lets a single removeCallbacks call on
                // it stop the repeat.
                target.handler.postDelayed(target.repeatRunnable==null ? target.repeatRunnable=new RepeatRunnable3(target,1) : target.repeatRunnable,target.repeatDelay);
        }
    }
}
