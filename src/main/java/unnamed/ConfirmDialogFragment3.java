/*
 * A confirmation dialog fragment that keeps its title, message and up to three button labels in
 * its arguments bundle. It builds either a Material or a platform alert dialog from those values
 * and passes every button click to an optional listener. newInstance and createInstance store the
 * texts, and createDialog reads them back on each call. Both onCreateDialog and showDialog go
 * through createDialog, and a button whose label is empty is left out.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ConfirmDialogFragment3 extends DialogFragment implements DialogInterface.OnClickListener {

    public DialogButtonListener listener;
    public String title = "";
    public String message = "";
    public String okText = "";
    public String cancelText = "";
    public String neutralText = "";

    /**
     * The neutral label is always stored empty here, so a dialog from this factory has at most a
     * positive and a negative button.
     */
    public static ConfirmDialogFragment3 newInstance(String title, String msg, String ok, String cancel) {
        ConfirmDialogFragment3 dialog = new ConfirmDialogFragment3();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", msg);
        args.putString("OK", ok);
        args.putString("CANCEL", cancel);
        args.putString("NEUTRAL", "");
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Builds the same five arguments as newInstance, with an empty neutral label.
     */
    public static ConfirmDialogFragment3 createInstance(String title, String msg, String ok, String cancel) {
        ConfirmDialogFragment3 dialog = new ConfirmDialogFragment3();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", msg);
        args.putString("OK", ok);
        args.putString("CANCEL", cancel);
        args.putString("NEUTRAL", "");
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Shows the dialog directly instead of through a FragmentManager. When createDialog returns
     * null because no arguments are set, it only writes a log line.
     */
    public static void showDialog(ConfirmDialogFragment3 fragment, Context context) {
        Dialog dialog = fragment.createDialog(context);
        if (dialog != null) {
            dialog.show();
        } else LogUtils.log("BaseDialogFragment", "show: dialog getting null.");
    }

    /**
     * Creates & Returns Alert dialog object depending upon {@link AppConfig}.
     *
     * @param context application(or current) context
     * @return Dialog object of Alert Dialog (either Material or AlertDialog), or null when no arguments are set
     */
    public final Dialog createDialog(Context context) {
        Bundle arg = getArguments();
        if (arg != null) {

            // Both factories set all five keys, so each field receives the string given at
            // creation.
            title = arg.getString("TITLE");
            message = arg.getString("MSG");
            okText = arg.getString("OK");
            cancelText = arg.getString("CANCEL");
            neutralText = arg.getString("NEUTRAL");
            Log.println(Log.INFO, "ConfirmDialog", "createDialog isMaterialDialogNeed :- " + AppConfig.getInstance().isMaterialDialogNeed);

            // The AppConfig flag chooses the builder, and both branches stop the back key from
            // cancelling the dialog.
            if (AppConfig.getInstance().isMaterialDialogNeed) {
                Log.println(Log.INFO, "ConfirmDialog", "createDialog if :- ");
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context,CompressorStyles.ObCompressorThemeOverlay_App_MaterialAlertDialog);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setCancelable(false);

                // An empty label skips that button, so a blank cancel text gives a dialog with
                // only the OK button.
                if (okText.length() != 0)
                    builder.setPositiveButton(okText, this);
                if (cancelText.length() != 0)
                    builder.setNegativeButton(cancelText, this);
                if (neutralText.length() != 0)
                    builder.setNeutralButton(neutralText, this);

                builder.create();
                builder.setCancelable(false);

                // builder.show() creates and displays the dialog in one step, so this branch
                // returns a dialog that is already visible, while the platform branch returns one
                // that is not yet shown.
                return builder.show();

            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setCancelable(false);

                if (okText.length() != 0)
                    builder.setPositiveButton(okText, this);
                if (cancelText.length() != 0)
                    builder.setNegativeButton(cancelText, this);
                if (neutralText.length() != 0)
                    builder.setNeutralButton(neutralText, this);

                AlertDialog dialog = builder.create();
                // Taps outside the dialog cannot dismiss it either, which matches
                // setCancelable(false).
                dialog.setCanceledOnTouchOutside(false);

                return dialog;
            }
        } else {
            LogUtils.log("ConfirmDialog", "show: bundle getting null.");
            return null;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        Log.println(Log.INFO, "ConfirmDialog", "Confirm Clicked " + button);
        // The int is the DialogInterface button constant (BUTTON_POSITIVE, BUTTON_NEGATIVE or
        // BUTTON_NEUTRAL). Without a listener, a click is only logged.
        DialogButtonListener listener = this.listener;
        if (listener != null) {
            listener.onChoice(dialogInterface, button);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(getActivity());
    }
}
