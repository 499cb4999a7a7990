package unnamed;

import android.content.DialogInterface;

/** Negative button of a permission or confirm dialog: closes the dialog and nothing else. */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
