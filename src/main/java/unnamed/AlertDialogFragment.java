/*
 * Builds a non-cancelable Material alert dialog from five strings that newInstance stores in the
 * fragment arguments. onCreateDialog copies them into the public fields and adds one button per
 * non-empty label, with this fragment as the listener for each. onClick then forwards the pressed
 * button id to the listener held by the base class.
 */
package unnamed;

import android.os.Bundle;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;

public class AlertDialogFragment extends BaseDialogFragment {
    public String title = "";
    public String message = "";
    public String positiveText = "";
    public String negativeText = "";
    public String neutralText = "";
    public AlertDialogFragment(){
        super(1);
    }

    /**
     * The keys TITLE, MSG, OK, CANCEL and NEUTRAL must match the ones onCreateDialog reads;
     * passing "" for a button text leaves that button out.
     */
    public static AlertDialogFragment newInstance(String title, String message, String okText, String cancelText, String neutralText) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", message);
        args.putString("OK", okText);
        args.putString("CANCEL", cancelText);
        args.putString("NEUTRAL", neutralText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final Dialog onCreateDialog(Context context){
        BaseBundle arguments = this.getArguments();
        // A fragment created without arguments, so not through newInstance, gets no dialog and
        // null is returned.
        if(arguments != null) {
            this.title = arguments.getString("TITLE");
            this.message = arguments.getString("MSG");
            this.positiveText = arguments.getString("OK");
            this.negativeText = arguments.getString("CANCEL");
            this.neutralText = arguments.getString("NEUTRAL");
        } else {
            return null;
        }

        SharedState.getInstance();
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle(title);
        builder.setMessage(message);
        // Together with setCanceledOnTouchOutside(false) below, this means the user can close the
        // dialog only through one of its buttons.
        builder.setCancelable(false);
        // For example, newInstance("T", "M", "OK", "", "") yields a dialog with a single positive
        // button.
        if(positiveText.length() != 0) {
            builder.setPositiveButton(positiveText, this);
        }

        if(negativeText.length() != 0) {
            builder.setNegativeButton(negativeText, this);
        }

        if(neutralText.length() != 0) {
            builder.setNeutralButton(neutralText, this);
        }

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item){
        // The button id (for example DialogInterface.BUTTON_POSITIVE, -1) is passed both as int
        // and boxed Integer.
        // A three-button dialog (the API caching prompt) hands the raw button to its listener.
        if (this.listener instanceof DialogButtonListener) {
            ((DialogButtonListener) this.listener).onChoice(dialog, item);
            return;
        }
        // Any other listener is cast to ResultListener2, so the listener must be a
        // DialogButtonListener, a ResultListener2 or null; null makes the click a no-op.
        ResultListener2 resultListener = (ResultListener2)this.listener;
        if(resultListener != null) {
            resultListener.onOptionChosen(item, Integer.valueOf(item));
        }

    }
}
