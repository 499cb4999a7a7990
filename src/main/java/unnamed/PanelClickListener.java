/*
 * Forwards a panel button click to the adapter's listener as a text background option chosen by
 * the click type.
 */
package unnamed;

import android.view.View;

/**
 * A click type of 0 sends option 2, a type of 1 sends 4, and any other value sends 1; nothing
 * is sent when no listener is set.
 */
public final class PanelClickListener implements View.OnClickListener {
    /**
     * Fixed per button at construction; values other than 0 and 1 all take the default branch.
     */
    public final int clickType;
    public final DesignItemAdapter holder;

    public PanelClickListener(DesignItemAdapter designItemAdapter, int i) {
        this.clickType = i;
        this.holder = designItemAdapter;
    }

    @Override
    public final void onClick(View view) {
        DesignItemAdapter designItemAdapter = this.holder;
        switch (this.clickType) {
            case 0:
                PlayerListener playerListener = (PlayerListener) designItemAdapter.listener;
                if (playerListener != null) {
                    playerListener.onTextBackgroundOption(2);
                    return;
                }
                return;
            case 1:
                PlayerListener playerListener2 = (PlayerListener) designItemAdapter.listener;
                if (playerListener2 != null) {
                    playerListener2.onTextBackgroundOption(4);
                    return;
                }
                return;
            default:
                PlayerListener playerListener3 = (PlayerListener) designItemAdapter.listener;
                if (playerListener3 != null) {
                    playerListener3.onTextBackgroundOption(1);
                    return;
                }
                return;
        }
    }
}
