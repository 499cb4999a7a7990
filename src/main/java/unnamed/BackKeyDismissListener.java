/*
 * Dialog key listener whose reaction to the back key depends on a mode fixed at construction.
 * Modes 0 through 4, and any value other than 5, cancel the dialog on back and report the key as
 * handled. Mode 5 consumes back without cancelling, so the dialog stays open. Every other key
 * returns false, which lets the dialog handle it normally.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final int mode;

    public BackKeyDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // The branches for modes 0 to 4 behave the same; any of those values gives cancel-on-back.
        int mode = this.mode;
        if (mode == 0) {
            if (i != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            dialogInterface.cancel();
            return true;
        } else if (mode == 1) {
            if (i != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            dialogInterface.cancel();
            return true;
        } else if (mode == 2) {
            if (i != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            dialogInterface.cancel();
            return true;
        } else if (mode == 3) {
            if (i != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            dialogInterface.cancel();
            return true;
        } else if (mode == 4) {
            if (i != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            dialogInterface.cancel();
            return true;
        } else if (mode == 5) {
            // Returning true for back without calling cancel keeps the dialog open and stops the
            // default back handling.
            return i == KeyEvent.KEYCODE_BACK;
        } else {
            boolean handled = false;
            if (i == KeyEvent.KEYCODE_BACK) {
                // Only this fallback branch checks for a null dialog before cancelling; it still
                // reports back as handled.
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                handled = true;
            }
            return handled;
        }
    }
}
