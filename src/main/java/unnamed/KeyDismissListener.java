package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key of the shape crop colour dialogs (kind 0 the colour editor, 1 the gradient picker):
 * closes the dialog and consumes the key; other keys pass on.
 */
public final class KeyDismissListener implements DialogInterface.OnKeyListener {
    public final int kind;

    public KeyDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
        }
        return true;
    }
}
