/*
 * Click listener that dismisses its dialog on each click, or does nothing when the dialog is null.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener3 implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogDismissListener3(Dialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Dialog dialog = this.dialog;
        // The type does not change the result: case 0 and every other value run the same null
        // check and dismiss.
        switch (i) {
            case 0:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
