package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Yes / no confirmation dialog (title, message and two button labels). The screen that shows it
 * sets the one listener its code knows: listener, dialogListener or actionListener; the button
 * pressed (BUTTON_POSITIVE -1, BUTTON_NEGATIVE -2) goes to whichever is set.
 */
public class ConfirmDialog extends DialogFragment implements DialogInterface.OnClickListener {
    public String title = "";
    public String message = "";
    public String okText = "";
    public String cancelText = "";
    public ChoiceListener listener;
    public DialogClickListener3 dialogListener;
    public DialogChoiceListener actionListener;

    public static ConfirmDialog newInstance(String title, String message, String okText, String cancelText) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", message);
        args.putString("OK", okText);
        args.putString("CANCEL", cancelText);
        dialog.setArguments(args);
        return dialog;
    }

    /** Shows the dialog outside the fragment manager. */
    public static void showDialog(ConfirmDialog fragment, Context context) {
        Dialog dialog = fragment.buildDialog(context);
        if (dialog != null) {
            dialog.show();
        }
    }

    /** The alert dialog for the labels in the arguments, or null when there are none. */
    public final Dialog buildDialog(Context context) {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        this.title = args.getString("TITLE", "");
        this.message = args.getString("MSG", "");
        this.okText = args.getString("OK", "");
        this.cancelText = args.getString("CANCEL", "");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!this.title.isEmpty()) {
            builder.setTitle(this.title);
        }
        builder.setMessage(this.message);
        builder.setCancelable(false);
        if (!this.okText.isEmpty()) {
            builder.setPositiveButton(this.okText, this);
        }
        if (!this.cancelText.isEmpty()) {
            builder.setNegativeButton(this.cancelText, this);
        }
        return builder.create();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = buildDialog(requireActivity());
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.listener != null) {
            this.listener.onChoice(dialog, which);
        }
        if (this.dialogListener != null) {
            this.dialogListener.onChoice(dialog, which);
        }
        if (this.actionListener != null) {
            this.actionListener.onChoice(dialog, which);
        }
    }
}
