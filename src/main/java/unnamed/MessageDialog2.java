/*
 * Builds a non-cancelable Material alert dialog from arguments written by one of three factory
 * methods, and forwards button clicks to the fragment's listener. The factories differ only in
 * which button labels they fill. onCreateDialog copies the arguments into the public fields, sets
 * the title and message, adds a button for each non-empty label and shows the dialog. Each click
 * reaches onClick, which casts the inherited listener to DialogClickListener3 and passes on the
 * dialog and button code unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nra.productmarketingmaker.R;

/**
 * Dialog fragment to display warning or error message to the user.
 */
public class MessageDialog2 extends BaseDialogFragment {
    /**
     * Filled from the arguments in onCreateDialog; before that they keep their empty-string
     * defaults.
     */
    public String title="", message="", okText="", cancelText="", neutralText="";

    public MessageDialog2() {
        super(0);
    }

    /**
     * The only factory that takes a CharSequence message, so styled text survives in the bundle.
     * CANCEL and NEUTRAL are stored as empty strings, so only the OK button appears.
     */
    public static MessageDialog2 newOkInstance(String title, CharSequence message, String okText){
        MessageDialog2 f= new MessageDialog2();
        Bundle b = new Bundle();
        b.putString("TITLE", title);
        b.putCharSequence("MSG", message);
        b.putString("OK", okText);
        b.putString("CANCEL", "");
        b.putString("NEUTRAL", "");
        f.setArguments(b);
        return f;
    }

    /**
     * The String message is still stored under MSG with putCharSequence, the key onCreateDialog
     * reads. NEUTRAL stays empty, giving OK and cancel buttons.
     */
    public static MessageDialog2 newOkCancelInstance(String title, String message, String okText, String cancelText){
        MessageDialog2 f= new MessageDialog2();
        Bundle b = new Bundle();
        b.putString("TITLE", title);
        b.putCharSequence("MSG", message);
        b.putString("OK", okText);
        b.putString("CANCEL", cancelText);
        b.putString("NEUTRAL", "");
        f.setArguments(b);
        return f;
    }

    /**
     * Fills all three labels; any label passed as an empty string still hides its button.
     */
    public static MessageDialog2 newOkCancelNeutralInstance(String title, String message, String okText, String cancelText, String neutralText){
        MessageDialog2 f= new MessageDialog2();
        Bundle b = new Bundle();
        b.putString("TITLE", title);
        b.putCharSequence("MSG", message);
        b.putString("OK", okText);
        b.putString("CANCEL", cancelText);
        b.putString("NEUTRAL", neutralText);
        f.setArguments(b);
        return f;
    }

    @Override
    public final Dialog onCreateDialog(Context context) {

        // Without arguments no dialog is built and null is returned.
        if (getArguments() == null) return null;

        title = getArguments().getString("TITLE");
        // The OK-only builder can store a styled CharSequence; the field keeps a plain String
        // copy while the dialog shows the text as stored.
        CharSequence msg = getArguments().getCharSequence("MSG");
        message = msg == null ? null : msg.toString();
        okText = getArguments().getString("OK");
        cancelText = getArguments().getString("CANCEL");
        neutralText = getArguments().getString("NEUTRAL");

        MaterialAlertDialogBuilder builder=new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);

        // Labels are tested with length(), so each stored label must be non-null. With
        // newOkInstance, CANCEL and NEUTRAL are empty and only the positive button is added.
        if(okText.length()!=0){
            builder.setPositiveButton(okText, this);
        }
        if(cancelText.length()!=0){
            builder.setNegativeButton(cancelText, this);
        }
        if (neutralText.length()!=0){
            builder.setNeutralButton(neutralText, this);
        }

        builder.create();
        builder.setCancelable(false);

        // show() both creates and displays the dialog, so the returned dialog is already on
        // screen.
        return  builder.show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int option) {
        // option is the DialogInterface button constant of the pressed button; with no listener
        // set the click is dropped.
        DialogClickListener3 listener = (DialogClickListener3) this.listener;
        if(listener!=null)
            listener.onChoice(dialog, option);
    }

}
