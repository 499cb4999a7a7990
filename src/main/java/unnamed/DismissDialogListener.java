package unnamed;

import android.content.DialogInterface;

/**
 * The Cancel button of a permission dialog: it only closes the dialog. kind tells the screens'
 * dialogs apart and changes nothing here.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
