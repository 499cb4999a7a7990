package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key of a dialog that cannot be cancelled by a tap outside: the key given at construction
 * (4, KEYCODE_BACK) closes the dialog and is consumed; other keys pass on.
 */
public final class CloseOnBackButton implements DialogInterface.OnKeyListener {
    public final int keyCode;

    public CloseOnBackButton(int keyCode) {
        this.keyCode = keyCode;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != this.keyCode) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
        }
        return true;
    }
}
