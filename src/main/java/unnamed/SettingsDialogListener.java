/*
 * Handles the buttons of a dialog for ObCollageGrid_CollageActivity: the negative button (-2) only
 * cancels the dialog, the positive button (-1) cancels it and then opens the system settings page
 * for this app, and any other value does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

public final class SettingsDialogListener implements ChoiceListener {

    public final ObCollageGrid_CollageActivity activity;

    public SettingsDialogListener(ObCollageGrid_CollageActivity obCollageGrid_collageActivity) {
        this.activity = obCollageGrid_collageActivity;
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, int i) {
        String tag = ObCollageGrid_CollageActivity.TAG;
        if (i == -2) {
            if (dialogInterface != null) {
                dialogInterface.cancel();
            }
        } else if (i == -1) {
            if (dialogInterface != null) {
                dialogInterface.cancel();
            }
            ObCollageGrid_CollageActivity obCollageGrid_collageActivity = this.activity;
            obCollageGrid_collageActivity.getClass();
            // Any Throwable from Logger.canOpenAppSettings or the launch is caught and printed, so
            // a failed launch does not crash the activity.
            try {
                if (Logger.canOpenAppSettings(obCollageGrid_collageActivity)) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", obCollageGrid_collageActivity.getPackageName(), null));
                    // Started for result with request code 123, so the outcome comes back to the
                    // activity's onActivityResult.
                    obCollageGrid_collageActivity.startActivityForResult(intent, 123);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
