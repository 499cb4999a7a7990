/*
 * Builds the dialog from its arguments Bundle. The factory methods store title, message and button
 * labels under fixed keys, and onCreateDialog reads them back into fields. The dialog itself is
 * each button's click handler, so onClick forwards the dialog and the button constant to the
 * chosen target.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nra.productmarketingmaker.R;

/**
 * Confirmation or information dialog with up to two buttons (a permission request, a delete
 * confirmation, a short notice). The pressed button goes to whichever of listener, callback and
 * dialogClickListener the caller set: a DialogClickListener3 or an OnDialogClickListener.
 */
public class PermissionDialog extends BaseDialogFragment {
    /**
     * These start empty and are overwritten on each onCreateDialog from the arguments, with empty
     * strings for missing keys.
     */
    public String title = "", message = "", okText = "", cancelText = "";
    public Object callback;
    public Object dialogClickListener;

    public PermissionDialog() {
        super(0);
    }

    /**
     * An empty cancel label leaves the negative button out.
     */
    public static PermissionDialog newOkCancelInstance(String title, String message, String okText, String cancelText) {
        PermissionDialog dialog = new PermissionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putString("MSG", message);
        bundle.putString("OK", okText);
        bundle.putString("CANCEL", cancelText);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static PermissionDialog newOkInstance(String title, String message, String okText) {
        return newOkCancelInstance(title, message, okText, "");
    }

    @Override
    public final Dialog onCreateDialog(Context context) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            // Without arguments no dialog is built and null is returned. A bare constructor call
            // sets no arguments, so callers go through a factory method.
            return null;
        }
        title = arguments.getString("TITLE", "");
        message = arguments.getString("MSG", "");
        okText = arguments.getString("OK", "");
        cancelText = arguments.getString("CANCEL", "");
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
        builder.setTitle(title);
        builder.setMessage(message);
        // Only the buttons close the dialog.
        builder.setCancelable(false);
        // An empty OK label likewise leaves out the positive button.
        if (!okText.isEmpty()) {
            builder.setPositiveButton(okText, this);
        }
        if (!cancelText.isEmpty()) {
            builder.setNegativeButton(cancelText, this);
        }
        setCancelable(false);
        return builder.create();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The order is listener, then callback, then dialogClickListener. The first non-null one
        // is used even if it implements neither interface, and in that case the press goes
        // nowhere.
        Object target = listener != null ? listener : callback != null ? callback : dialogClickListener;
        if (target instanceof DialogClickListener3) {
            ((DialogClickListener3) target).onChoice(dialog, which);
        } else if (target instanceof OnDialogClickListener) {
            ((OnDialogClickListener) target).onChoice(dialog, which);
        }
    }
}
