package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Yes/no dialog of the mockup editor (leave the editor, keep the result as a template, open the
 * app settings for a denied permission). The texts travel in the arguments; the caller builds the
 * dialog with createDialog and listener gets the button pressed.
 */
public class MockPermissionDialog extends DialogFragment implements DialogInterface.OnClickListener {

    public ChoiceListener listener;

    public static MockPermissionDialog newInstance(String title, String msg, String ok, String cancel) {
        MockPermissionDialog dialog = new MockPermissionDialog();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", msg);
        args.putString("OK", ok);
        args.putString("CANCEL", cancel);
        dialog.setArguments(args);
        return dialog;
    }

    /** Builds the alert dialog, or returns null when no arguments are set. */
    public final Dialog createDialog(Context context) {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(args.getString("TITLE"));
        builder.setMessage(args.getString("MSG"));
        String ok = args.getString("OK");
        String cancel = args.getString("CANCEL");
        if (ok != null && !ok.isEmpty()) {
            builder.setPositiveButton(ok, this);
        }
        if (cancel != null && !cancel.isEmpty()) {
            builder.setNegativeButton(cancel, this);
        }
        builder.setCancelable(false);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onChoice(dialog, which);
        }
    }
}
