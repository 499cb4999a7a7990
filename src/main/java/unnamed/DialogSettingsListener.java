package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * Shape crop editor callbacks: a touch outside the on-canvas colour picker closes the picker
 * (onOutsideTouch), and the permission dialog's positive button opens the app's settings (onClick).
 */
public final class DialogSettingsListener implements OnCompleteListener2, OnDialogButtonListener {
    public final ObCShapeMainActivity activity;

    public DialogSettingsListener(ObCShapeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOutsideTouch() {
        this.activity.clearColorPicker();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.cancel();
        }
        if (which == DialogInterface.BUTTON_POSITIVE && ActivityAliveUtils.isActivityAlive(this.activity)) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
            this.activity.startActivityForResult(intent, 123);
        }
    }
}
