/*
 * Receives the result of an image pick for the collage screen. It forwards the first picked item
 * to the activity on its UI thread, or shows an error snackbar when the list is empty.
 */
package unnamed;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

import java.util.List;

public final class CollageImagePickerListener implements ListResultCallback {
    public final ObCollageGrid_CollageActivity activity;

    public CollageImagePickerListener(ObCollageGrid_CollageActivity observCollageActivity) {
        this.activity = observCollageActivity;
    }

    /**
     * Pick failures are dropped without any message.
     */
    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onListReady(List list) {
        String tag = ObCollageGrid_CollageActivity.TAG;
        list.size();
        int size1 = list.size();
        ObCollageGrid_CollageActivity activity = this.activity;
        if (size1 == 0) {
            activity.showSnackbar(activity.getString(CollageStrings.ob_collage_grid_err_failed_to_pick_img));
            return;
        }
        // Only the first item is used; any others in the list are ignored.
        MediaItem2 item = (MediaItem2) list.get(0);
        if (activity != null) {
            // The item is handed on through SwitchTaskRunnable 25, run on the activity's UI
            // thread.
            activity.runOnUiThread(new SwitchTaskRunnable(25, this, item));
        }
    }
}
