package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/**
 * Back key of a dialog or bottom sheet fragment: closes the fragment (kind only tells which
 * screen set it) and consumes the key; other keys pass on.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final DialogFragment fragment;
    public final int kind;

    public DialogKeyListener(DialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Acts once per press, on the key going up.
        if (event.getAction() == KeyEvent.ACTION_UP && fragment.isAdded()) {
            // The page and text dialogs and the size sheet close through their Close, which also
            // clears their shown flag (else they never open again) and the page dialog's selection.
            if (fragment instanceof AddPageDialog && ((AddPageDialog) fragment).closeButton != null) {
                ((AddPageDialog) fragment).closeButton.performClick();
            } else if (fragment instanceof EditTextDialogFragment) {
                ((EditTextDialogFragment) fragment).dismissDialog();
            } else if (fragment instanceof CanvasAutoResizeSheet) {
                ((CanvasAutoResizeSheet) fragment).dismissSheet();
            } else {
                fragment.dismissAllowingStateLoss();
            }
        }
        return true;
    }
}
