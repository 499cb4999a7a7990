package unnamed;

import android.content.DialogInterface;

/** Dialog button that only closes its dialog (kind 8: the Cancel of a permission dialog). */
public final class DialogDismissAction implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
