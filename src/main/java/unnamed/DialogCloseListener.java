package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of a dialog. kind names the dialog it closes (0 ratio, 1 layout, 2 background,
 * 3 border, 4 custom size of the collage screen; 6 and 7 the dialogs of the view callbacks); every kind dismisses.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCloseListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
