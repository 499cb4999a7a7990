/*
 * Builds a non-cancelable alert dialog from strings stored in the fragment's arguments, using
 * either a Material builder or the platform builder depending on a ShapeSettings flag. newInstance
 * packs the strings, and onCreateDialog reads them back through buildDialog. Each button click is
 * forwarded through onClick to the listener. Buttons whose label is empty are left out.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Two- or three-button confirmation dialog; the pressed button'title DialogInterface constant goes to
 * listener.
 */
public class ConfirmDialogFragment extends DialogFragment implements DialogInterface.OnClickListener
{
    /**
     * Empty defaults keep the fields non-null until buildDialog overwrites them from the
     * arguments.
     */
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public String neutralText;
    /**
     * Assigned by the caller; while it is null, button clicks are dropped.
     */
    public IndexListener listener;

    public ConfirmDialogFragment() {
        this.title = "";
        this.message = "";
        this.positiveText = "";
        this.negativeText = "";
        this.neutralText = "";
    }

    public Dialog onCreateDialog(final Bundle bundle)
    {
        // Yields null when no arguments were set, because buildDialog needs them.
        return this.buildDialog(this.getActivity());
    }

    public static ConfirmDialogFragment newInstance(final String title, final String message, final String okLabel, final String cancelLabel)
    {
        final ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("TITLE", title);
        arguments.putString("MSG", message);
        arguments.putString("OK", okLabel);
        arguments.putString("CANCEL", cancelLabel);
        // An empty neutral label means no neutral button, so dialogs made here show at most two
        // buttons.
        arguments.putString("NEUTRAL", "");
        confirmDialogFragment.setArguments(arguments);
        return confirmDialogFragment;
    }

    public final Dialog buildDialog(final Context context)
    {
        final Bundle arguments = this.getArguments();
        if (arguments != null)
        {
            // getString returns null for a missing key, and the length() checks below would then
            // throw, so every key must be present; newInstance sets all five.
            this.title = arguments.getString("TITLE");
            this.message = arguments.getString("MSG");
            this.positiveText = arguments.getString("OK");
            this.negativeText = arguments.getString("CANCEL");
            this.neutralText = arguments.getString("NEUTRAL");
            // The flag picks the Material theme overlay; otherwise the platform Material Light
            // alert theme is used.
            if (ShapeSettings.getInstance().useMaterialDialog)
            {
                final MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, DialogStyleRes.ObDrawing_ThemeOverlay_App_MaterialAlertDialog);
                materialAlertDialogBuilder.setTitle((CharSequence)this.title);
                materialAlertDialogBuilder.setMessage((CharSequence)this.message);
                // Back presses cannot dismiss the dialog; only a button press can.
                materialAlertDialogBuilder.setCancelable(false);
                if (this.positiveText.length() != 0)
                {
                    materialAlertDialogBuilder.setPositiveButton((CharSequence)this.positiveText, (DialogInterface.OnClickListener)this);
                }
                if (this.negativeText.length() != 0)
                {
                    materialAlertDialogBuilder.setNegativeButton((CharSequence)this.negativeText, (DialogInterface.OnClickListener)this);
                }
                if (this.neutralText.length() != 0)
                {
                    materialAlertDialogBuilder.setNeutralButton((CharSequence)this.neutralText, (DialogInterface.OnClickListener)this);
                }
                // The create() result is discarded; show() builds and displays the dialog, so the
                // Dialog returned here is already showing.
                materialAlertDialogBuilder.create();
                return (Dialog)materialAlertDialogBuilder.show();
            }
            final AlertDialog.Builder setCancelable = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert).setTitle((CharSequence)this.title).setMessage((CharSequence)this.message).setCancelable(false);
            if (this.positiveText.length() != 0)
            {
                setCancelable.setPositiveButton((CharSequence)this.positiveText, (DialogInterface.OnClickListener)this);
            }
            if (this.negativeText.length() != 0)
            {
                setCancelable.setNegativeButton((CharSequence)this.negativeText, (DialogInterface.OnClickListener)this);
            }
            if (this.neutralText.length() != 0)
            {
                setCancelable.setNeutralButton((CharSequence)this.neutralText, (DialogInterface.OnClickListener)this);
            }
            final android.app.Dialog create = setCancelable.create();
            // Outside taps are ignored here as well; the Material path only sets
            // setCancelable(false).
            create.setCanceledOnTouchOutside(false);
            return create;
        }
        return null;
    }

    /**
     * n is DialogInterface.BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) or BUTTON_NEUTRAL (-3),
     * passed to the listener unchanged.
     */
    public void onClick(final DialogInterface dialogInterface, final int n)
    {
        if (this.listener != null)
        {
            this.listener.onIndexChanged(n);
        }
    }
}
