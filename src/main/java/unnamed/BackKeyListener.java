/*
 * Consumes the Back key for its RatingDialog while that dialog's builder is set, so the dialog
 * cannot be dismissed with Back; any other key, or a null builder, falls through to default
 * handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Picks the switch branch in onKey; both branches run identical checks, so every value behaves
     * the same.
     */
    public final int kind;
    public final RatingDialog dialogOwner;

    public BackKeyListener(RatingDialog dialog, int kind) {
        this.kind = kind;
        this.dialogOwner = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (kind) {
            default:
                // Returning true swallows the back key so the dialog
                // stays open.
                if (keyCode == KeyEvent.KEYCODE_BACK && dialogOwner.builder != null) {
                    dialogOwner.builder.getClass();
                    return true;
                }
                return false;
            case 0:
                // Only the Back key is consumed; other key codes return false so the dialog still
                // processes them.
                if (keyCode == KeyEvent.KEYCODE_BACK && dialogOwner.builder != null) {
                    dialogOwner.builder.getClass();
                    return true;
                }
                return false;
        }
    }
}
