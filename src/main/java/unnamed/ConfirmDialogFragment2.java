/*
 * Shows a non-cancelable Material confirmation dialog whose title, message and button labels come
 * from the arguments bundle filled by newInstance, and passes every button click on to
 * dialogClickListener along with the which code of the clicked button.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ConfirmDialogFragment2 extends DialogFragment implements DialogInterface.OnClickListener {

    public OnDialogClickListener dialogClickListener;
    public String dialogTitle = "";
    public String dialogMessage = "";
    public String okButtonText = "";
    public String cancelButtonText = "";
    public String neutralButtonText = "";

    public static ConfirmDialogFragment2 newInstance(String title, String message, String okText, String cancelText) {
        ConfirmDialogFragment2 dialog = new ConfirmDialogFragment2();
        Bundle args = new Bundle();

        args.putString("TITLE", title);
        args.putCharSequence("MSG", message);
        args.putString("OK", okText);
        args.putString("CANCEL", cancelText);
        // NEUTRAL is always empty here, so dialogs made by newInstance have no neutral button.
        args.putString("NEUTRAL", "");

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(getActivity());
    }

    /**
     * Every label must be non-null, since length() is called on it; an empty label hides that
     * button. Without arguments, the method logs and returns null.
     */
    public final Dialog createDialog(Context context) {
        Bundle bundle = getArguments();

        if (bundle != null) {
            this.dialogTitle = bundle.getString("TITLE");
            this.dialogMessage = bundle.getString("MSG");
            this.okButtonText = bundle.getString("OK");
            this.cancelButtonText = bundle.getString("CANCEL");
            this.neutralButtonText = bundle.getString("NEUTRAL");

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, ProgressDialogStyles.ObFontThemeOverlay_App_MaterialAlertDialog);
            builder.setTitle(this.dialogTitle);
            builder.setMessage(this.dialogMessage);
            // Not cancelable, so back presses and outside touches don't dismiss it; only a button
            // does.
            builder.setCancelable(false);

            if (this.okButtonText.length() != 0) {
                builder.setPositiveButton(this.okButtonText, this);
            }

            if (this.cancelButtonText.length() != 0) {
                builder.setNegativeButton(this.cancelButtonText, this);
            }

            if (this.neutralButtonText.length() != 0) {
                builder.setNeutralButton(this.neutralButtonText, this);
            }

            builder.create();
            builder.setCancelable(false);
            // show() builds and displays the dialog, and its result is what onCreateDialog hands
            // back.
            return builder.show();
        }

        Logger.logError("ConfirmDialog", "show: bundle getting null.");
        return null;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.logDebug("ConfirmDialog", "Confirm Clicked " + which);

        // With no listener set, a click is only logged.
        if (this.dialogClickListener != null) {
            this.dialogClickListener.onChoice(dialog, which);
        }
    }
}
