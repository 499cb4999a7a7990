package unnamed;

import android.view.View;

/**
 * Mode 0 reports aspect 2 and every other mode reports aspect 1.
 */
public final class ModeClickListener4 implements View.OnClickListener {
    public final int mode;
    public final ChoiceHost host;

    public ModeClickListener4(ChoiceHost choiceHost, int i) {
        this.mode = i;
        this.host = choiceHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChoiceHost choiceHost = this.host;
        switch (this.mode) {
            case 0:
                // When pendingChoice is null the click does nothing. A non-null value that is not
                // a PlayerListener throws ClassCastException.
                PlayerListener playerListener = (PlayerListener) choiceHost.pendingChoice;
                if (playerListener != null) {
                    playerListener.onAspectChanged(2);
                    return;
                }
                return;
            default:
                PlayerListener playerListener2 = (PlayerListener) choiceHost.pendingChoice;
                if (playerListener2 != null) {
                    playerListener2.onAspectChanged(1);
                    return;
                }
                return;
        }
    }
}
