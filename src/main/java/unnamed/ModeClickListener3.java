/*
 * Click handler for a design item adapter, where kind picks which blend color option goes to the
 * adapter's listener: kind 0 sends 2, kind 1 sends 3, and any other kind sends 1.
 */
package unnamed;

import android.view.View;

public final class ModeClickListener3 implements View.OnClickListener {
    public final DesignItemAdapter owner;
    public final int kind;

    public ModeClickListener3(DesignItemAdapter designItemAdapter, int i) {
        this.kind = i;
        this.owner = designItemAdapter;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DesignItemAdapter designItemAdapter = this.owner;
        switch (this.kind) {
            case 0:
                // The listener is read at click time, so one set after this handler was created is
                // still used. A null listener makes the click do nothing, and a listener that is
                // not a PlayerListener throws ClassCastException.
                PlayerListener playerListener = (PlayerListener) designItemAdapter.listener;
                if (playerListener != null) {
                    playerListener.onBlendColorOption(2);
                    return;
                }
                return;
            case 1:
                PlayerListener playerListener2 = (PlayerListener) designItemAdapter.listener;
                if (playerListener2 != null) {
                    playerListener2.onBlendColorOption(3);
                    return;
                }
                return;
            default:
                PlayerListener playerListener3 = (PlayerListener) designItemAdapter.listener;
                if (playerListener3 != null) {
                    playerListener3.onBlendColorOption(1);
                    return;
                }
                return;

        }
    }
}
