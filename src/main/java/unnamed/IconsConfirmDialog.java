/*
 * Builds a confirm dialog that cannot be cancelled, using string arguments, and routes its button
 * clicks. createDialog reads the title, message and three button labels from the arguments. It
 * uses the Material builder when ObSettings' bold flag is set and the platform AlertDialog
 * otherwise. onClick logs the button index and passes it to handleDialogClick, which on the
 * positive button opens the system app-details settings screen for this package from the activity
 * held by the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class IconsConfirmDialog extends DialogFragment implements DialogInterface.OnClickListener {
    public String title = "";
    public String message = "";
    public String okLabel = "";
    public String cancelLabel = "";
    public String neutralLabel = "";
    /**
     * Must be set by the caller; while it is null, handleDialogClick does nothing.
     */
    public ListenerAdapter listener;
    

    public final Dialog createDialog(Context context) {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // getString returns null for an absent key, and the length() checks below then throw,
            // so callers must supply all five keys; an empty label leaves that button out.
            this.title = arguments.getString("TITLE");
            this.message = arguments.getString("MSG");
            this.okLabel = arguments.getString("OK");
            this.cancelLabel = arguments.getString("CANCEL");
            this.neutralLabel = arguments.getString("NEUTRAL");
            if (ObSettings.getInstance().bold) {
                MaterialAlertDialogBuilder materialBuilder = new MaterialAlertDialogBuilder(context, IconDialogStyles.ObIconspicker_ThemeOverlay_App_MaterialAlertDialog);
                materialBuilder.setTitle(this.title);
                materialBuilder.setMessage(this.message);
                materialBuilder.setCancelable(false);
                if (this.okLabel.length() != 0) {
                    materialBuilder.setPositiveButton(this.okLabel, this);
                }
                if (this.cancelLabel.length() != 0) {
                    materialBuilder.setNegativeButton(this.cancelLabel, this);
                }
                if (this.neutralLabel.length() != 0) {
                    materialBuilder.setNeutralButton(this.neutralLabel, this);
                }
                // This branch returns the dialog already shown by show(). The platform branch
                // below returns it unshown and also blocks cancelling by touching outside.
                materialBuilder.create();
                return materialBuilder.show();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
            builder.setTitle(this.title);
            builder.setMessage(this.message);
            builder.setCancelable(false);
            if (this.okLabel.length() != 0) {
                builder.setPositiveButton(this.okLabel, this);
            }
            if (this.cancelLabel.length() != 0) {
                builder.setNegativeButton(this.cancelLabel, this);
            }
            if (this.neutralLabel.length() != 0) {
                builder.setNeutralButton(this.neutralLabel, this);
            }
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
        // Without arguments no dialog is built and null is returned.
        BorderSettings.logError("ObIconsPicker_ConfirmDialog", "show: bundle getting null.");
        return null;
    }

    public final void handleDialogClick(DialogInterface dialogInterface, int i) {
        ListenerAdapter listenerAdapter = this.listener;
        if (listenerAdapter != null) {
            // -1 and -2 are DialogInterface's positive and negative button ids; the neutral
            // button, -3, matches neither and is only logged by onClick.
            if (i == -1) {
                int ignoredInit = ObIconsPickerIconsActivity.STATIC_INIT;
                BorderSettings.logDebug("ObIconsPickerIconsActivity", "[onDialogClick] YES");
                dialogInterface.cancel();
                // The listener's target must be an ObIconsPickerIconsActivity, or this cast
                // throws; getClass() below sits outside the try, so a null target throws there
                // rather than being caught.
                ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity) listenerAdapter.target;
                obIconsPickerIconsActivity.getClass();
                try {
                    if (ScreenUtils.isActivityValid(obIconsPickerIconsActivity)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", obIconsPickerIconsActivity.getPackageName(), null));
                        // 2302 is the request code the activity sees back in its result callback;
                        // any failure while starting the screen is caught and printed.
                        obIconsPickerIconsActivity.startActivityForResult(intent, 2302);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            } else if (i == -2) {
                int ignoredInit = ObIconsPickerIconsActivity.STATIC_INIT;
                BorderSettings.logDebug("ObIconsPickerIconsActivity", "[onDialogClick] NO");
                dialogInterface.cancel();
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StringBuilder sb = new StringBuilder("Confirm Clicked ");
        sb.append(i);
        BorderSettings.logDebug("ObIconsPicker_ConfirmDialog", sb.toString());
        handleDialogClick(dialogInterface, i);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return createDialog(getActivity());
    }
}
