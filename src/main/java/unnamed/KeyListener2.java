/*
 * Closes the how-to video sheet when the back key is released, and consumes that key's press as
 * well.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key on the how-to video sheet (kind 2): closes the sheet and consumes the key.
 */
public final class KeyListener2 implements DialogInterface.OnKeyListener {
    public final InfoDialogFragment fragment;
    public final int kind;

    public KeyListener2(InfoDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back key down returns true without closing; any other key returns false so it passes on.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
        // The sheet may already be detached; the key is consumed either way.
        if (fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
        return true;
    }
}
