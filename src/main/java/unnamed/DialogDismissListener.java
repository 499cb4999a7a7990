/*
 * Closes dialogs on click, acting by an action number that is fixed at construction.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener, View.OnClickListener
{
    public final int action;
    // The canvas size dialogs' close and cancel buttons (actions 0 to 2) dismiss this dialog.
    public Dialog dialog;

    public DialogDismissListener(final int action) {
        this.action = action;
    }

    public DialogDismissListener(final Dialog dialog, final int action) {
        this.dialog = dialog;
        this.action = action;
    }

    /**
     * The view-click path reads only the dialog field, so it needs the two-argument constructor.
     * With the one-argument constructor, dialog is null and this call throws a
     * NullPointerException.
     */
    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }

    /**
     * Only action 6 dismisses. Every other action, whether listed or falling to default, cancels,
     * and cancelling a Dialog also fires its cancel listener.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.action) {
            default:
                dialogInterface.cancel();
                break;
            case 7:
            case 5:
            case 4:
            case 3:
            case 2:
            case 1:
            case 0:
                dialogInterface.cancel();
                break;
            case 6:
                dialogInterface.dismiss();
        }
    }
}
