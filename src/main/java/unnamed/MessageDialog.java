/*
 * Shows a message dialog that cannot be cancelled, with texts taken from fragment arguments, and
 * forwards any button click to an OnDialogButtonListener. newInstance packs the title, the
 * message, and the OK and Cancel labels, with an empty neutral label. onCreateDialog then builds
 * the dialog through createDialog, using the Material builder when ShapeCropConfig is loaded and
 * the platform AlertDialog otherwise.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class MessageDialog extends DialogFragment implements DialogInterface.OnClickListener {
    public String title = "";
    public String message = "";
    public String okLabel = "";
    public String cancelLabel = "";
    public String neutralLabel = "";
    /**
     * Not part of the arguments, so it must be set on each instance; a fragment the system
     * re-creates starts with it null.
     */
    public OnDialogButtonListener listener;
    

    public static MessageDialog newInstance(String title, String message, String okText, String cancelText) {
        MessageDialog dialog = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putString("MSG", message);
        bundle.putString("OK", okText);
        bundle.putString("CANCEL", cancelText);
        // An empty neutral label means createDialog adds no neutral button; passing empty OK or
        // Cancel text likewise drops that button.
        bundle.putString("NEUTRAL", "");
        dialog.setArguments(bundle);
        return dialog;
    }

    public final Dialog createDialog(Context context) {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Every key must be present: getString gives null for a missing one, and the length()
            // checks below would then throw.
            this.title = arguments.getString("TITLE");
            this.message = arguments.getString("MSG");
            this.okLabel = arguments.getString("OK");
            this.cancelLabel = arguments.getString("CANCEL");
            this.neutralLabel = arguments.getString("NEUTRAL");
            if (ShapeCropConfig.getInstance().loaded) {
                MaterialAlertDialogBuilder materialBuilder = new MaterialAlertDialogBuilder(context, DialogStyles.ObCSThemeOverlay_App_MaterialAlertDialog);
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
                // The Material path returns a dialog already shown by show(). The platform path
                // returns an unshown dialog and also blocks dismissal by an outside touch.
                materialBuilder.create();
                materialBuilder.setCancelable(false);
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
        
        // With no arguments nothing is built and null is returned.
        return null;
    }

    @Override 
    
    public final void onClick(DialogInterface dialogInterface, int i) {
        // With no listener the click is ignored here; the dialog itself still closes on a button
        // press.
        OnDialogButtonListener onDialogButtonListener = this.listener;
        if (onDialogButtonListener != null) {
            onDialogButtonListener.onClick(dialogInterface, i);
        }
    }

    @Override 
    
    public final Dialog onCreateDialog(Bundle bundle) {
        return createDialog(getActivity());
    }
}
