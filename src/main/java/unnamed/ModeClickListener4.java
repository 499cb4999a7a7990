package unnamed;

import android.view.View;

/**
 * Clicks on the fixed options row of ColorOptionFragment's colour list (OptionListAdapter kind 0):
 * mode 0, the canvas colour picker, reports 2 and every other mode, the colour picker, reports 1.
 */
public final class ModeClickListener4 implements View.OnClickListener {
    public final int mode;
    public final OptionListAdapter host;

    public ModeClickListener4(OptionListAdapter choiceHost, int i) {
        this.mode = i;
        this.host = choiceHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OptionListAdapter choiceHost = this.host;
        switch (this.mode) {
            case 0:
                // When pendingChoice is null the click does nothing. A non-null value that is not
                // a PlayerListener throws ClassCastException.
                PlayerListener playerListener = (PlayerListener) choiceHost.pendingChoice;
                if (playerListener != null) {
                    playerListener.onPageBorderColorOption(2);
                    return;
                }
                return;
            default:
                PlayerListener listener = (PlayerListener) choiceHost.pendingChoice;
                if (listener != null) {
                    listener.onPageBorderColorOption(1);
                    return;
                }
                return;
        }
    }
}
