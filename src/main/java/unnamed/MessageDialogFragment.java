/*
 * Shows a Material alert dialog whose texts, theme and cancelability come from the fragment's
 * argument bundle, and forwards button clicks to an optional ChoiceListener. newInstance fills the
 * bundle. createDialog reads the bundle into the fields, then builds and shows the dialog. Both
 * onCreateDialog and showDialog use createDialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class MessageDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    public String title = "";
    public String message = "";
    public String positiveLabel = "";
    public String negativeLabel = "";
    public String neutralLabel = "";
    public Boolean cancelable = false;
    public int theme = 0;
    public ChoiceListener clickListener;

    /**
     * THEME and OUTSIDE_TOUCH are not put here, so createDialog reads 0 and false: the default
     * theme overlay is used and the dialog is not cancelable. The neutral label is empty, so no
     * neutral button appears.
     */
    public static MessageDialogFragment newInstance(String title, String message, String positiveLabel, String negativeLabel) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", message);
        args.putString("OK", positiveLabel);
        args.putString("CANCEL", negativeLabel);
        args.putString("NEUTRAL", "");
        fragment.setArguments(args);
        return fragment;
    }

    public static void showDialog(MessageDialogFragment dialogFragment, Context context) {

        // createDialog already returns a shown dialog, so the isShowing check prevents a second
        // show call. A null result, which comes from missing arguments, does nothing.
        Dialog dialog = dialogFragment.createDialog(context);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(getActivity());
    }

    public final Dialog createDialog(Context context) {
        MaterialAlertDialogBuilder dialogBuilder;
        // Without arguments, no dialog is built and null is returned.
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("TITLE");
            message = arguments.getString("MSG");
            positiveLabel = arguments.getString("OK");
            negativeLabel = arguments.getString("CANCEL");
            neutralLabel = arguments.getString("NEUTRAL");
            neutralLabel = arguments.getString("NEUTRAL");
            theme = arguments.getInt("THEME");
            cancelable = arguments.getBoolean("OUTSIDE_TOUCH");
            // A theme passed in the arguments wins over the default dialog theme
            if (theme != 0) {

                dialogBuilder = new MaterialAlertDialogBuilder(context, theme);
            } else {
                dialogBuilder = new MaterialAlertDialogBuilder(context, StyleIds.ob_collage_grid_ThemeOverlay_App_MaterialAlertDialog);
            }
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.setCancelable(cancelable);
            // Labels must be non-null, and an empty one leaves its button out; for example, an
            // empty negative label gives a dialog with only the positive button.
            if (positiveLabel.length() != 0) {
                dialogBuilder.setPositiveButton(positiveLabel, this);
            }
            if (negativeLabel.length() != 0) {
                dialogBuilder.setNegativeButton(negativeLabel, this);
            }
            if (neutralLabel.length() != 0) {
                dialogBuilder.setNeutralButton(neutralLabel, this);
            }
            dialogBuilder.create();
            return dialogBuilder.show();
        }
        return null;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (clickListener != null) {
            this.clickListener.onChoice(dialog, which);
        }
    }
}
