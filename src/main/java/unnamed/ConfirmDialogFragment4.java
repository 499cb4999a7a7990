/*
 * Shows a non-cancelable AlertDialog whose title, message and button labels come from the
 * fragment's argument bundle, and forwards any button press to the listener field. newInstance
 * writes the strings into the arguments, and onCreateDialog reads them back through createDialog.
 * Because the text lives in the arguments, it is rebuilt when the framework recreates the
 * fragment. newInstance always stores an empty neutral label, so a dialog built that way has no
 * neutral button.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ConfirmDialogFragment4 extends DialogFragment implements DialogInterface.OnClickListener {

    public String title = "";
    public String message = "";
    public String positiveText = "";
    public String negativeText = "";
    public String neutralText = "";
    /**
     * Set by the caller after creation. When it is null, a button press just closes the dialog.
     */
    public DialogClickListener4 listener;

    /**
     * The bundle keys written here must match the ones createDialog reads.
     */
    public static ConfirmDialogFragment4 newInstance(String title, String message, String positiveText, String negativeText) {
        ConfirmDialogFragment4 dialog = new ConfirmDialogFragment4();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", message);
        args.putString("OK", positiveText);
        args.putString("CANCEL", negativeText);
        args.putString("NEUTRAL", "");
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns null when the fragment has no arguments. Otherwise it copies the bundled strings
     * into the fields and builds the dialog from them.
     */
    public final Dialog createDialog(Context context) {
        Bundle bundle = getArguments();

        if (bundle != null) {
            this.title = bundle.getString("TITLE");
            this.message = bundle.getString("MSG");
            this.positiveText = bundle.getString("OK");
            this.negativeText = bundle.getString("CANCEL");
            this.neutralText = bundle.getString("NEUTRAL");
            AppState2.getInstance().getClass();

            ActivityUtils2.trace();
            AppState2.getInstance().getClass();

            AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);

            builder.setTitle(this.title);
            builder.setMessage(this.message);
            // Both the builder and the fragment are made non-cancelable, and touches outside are
            // disabled below, so only a button can close the dialog.
            builder.setCancelable(false);
            setCancelable(false);

            // A button is added only when its label is non-empty.
            if (positiveText.length() != 0) {
                builder.setPositiveButton(this.positiveText, this);
            }
            if (negativeText.length() != 0) {
                builder.setNegativeButton(this.negativeText, this);
            }
            if (neutralText.length() != 0) {
                builder.setNeutralButton(this.neutralText, this);
            }

            Dialog dialog = builder.create();

            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        ActivityUtils2.trace();

        return null;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {

        ActivityUtils2.trace();

        // The listener is copied to a local before the null check, and that same reference is then
        // called.
        DialogClickListener4 clickListener = listener;
        if (clickListener != null) {
            clickListener.onDialogClick(dialog, which);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity is the context for the dialog builder.
        return createDialog(getActivity());
    }


}
