/*
 * Passes a dialog's dismiss event on to its hosting DialogFragment, so the fragment's own
 * onDismiss runs when the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final DialogFragment dialogFragment;

    public DialogDismissListener2(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.dialogFragment;
        // getDialog returns null once the fragment no longer holds a dialog, and in that case
        // nothing is forwarded.
        if (dialogFragment.getDialog() != null) {
            dialogFragment.onDismiss(dialogFragment.getDialog());
        }
    }
}
