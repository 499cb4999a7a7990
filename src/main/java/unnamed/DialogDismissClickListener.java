package unnamed;

import android.app.Dialog;
import android.view.View;

/** Close button of a sheet or dialog: kind 0 dismisses it. */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0 && dialog != null) {
            dialog.dismiss();
        }
    }
}
