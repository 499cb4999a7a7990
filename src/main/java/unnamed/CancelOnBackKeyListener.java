package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CancelOnBackKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final BgRemoverLauncher owner;

    public CancelOnBackKeyListener(BgRemoverLauncher bgRemoverLauncher, int i) {
        this.kind = i;
        this.owner = bgRemoverLauncher;
    }

    /**
     * The back key cancels the dialog picked by kind and consumes the key. Kinds 0 and 1
     * both cancel the feedback sheet, 2 the exit sheet, any kind above 2 the rating sheet, and other
     * keys are passed through.
     */
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean handled = false;
        switch (this.kind) {
            case 0:
                if (i == KeyEvent.KEYCODE_BACK) {
                    this.owner.feedbackSheet.cancel();
                    handled = true;
                }
                break;
            case 1:
                if (i == KeyEvent.KEYCODE_BACK) {
                    this.owner.feedbackSheet.cancel();
                    handled = true;
                }
                break;
            case 2:
                if (i == KeyEvent.KEYCODE_BACK) {
                    this.owner.exitSheet.cancel();
                    handled = true;
                }
                break;
            default:
                if (i == KeyEvent.KEYCODE_BACK) {
                    this.owner.mainSheet.cancel();
                    handled = true;
                }
                break;
        }
        return handled;
    }
}
