/*
 * Runnable whose action is fixed at construction by mode: 0 calls the collage activity's static
 * reapplyBackground, and any other value clears the activity's isBusy flag.
 */
package unnamed;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

public final class CollageActivityRunnable implements Runnable {
    public final int mode;
    public final ObCollageGrid_CollageActivity activity;

    public CollageActivityRunnable(ObCollageGrid_CollageActivity objectCollageGridCollageActivity, int m) {
        this.mode = m;
        this.activity = objectCollageGridCollageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ObCollageGrid_CollageActivity objectCollageGridCollageActivity = this.activity;
        switch (i) {
            case 0:
                ObCollageGrid_CollageActivity.reapplyBackground(objectCollageGridCollageActivity);
                break;
            // Any mode other than 0, such as 1 or -1, lands here and only resets isBusy.
            default:
                objectCollageGridCollageActivity.isBusy = false;
                break;
        }
    }
}
