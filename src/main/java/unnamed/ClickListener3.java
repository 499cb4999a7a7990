/*
 * Turns a click into a shadow colour option on the adapter's listener, chosen by the type code
 * fixed at construction: type 0 sends 2, type 1 sends 3, and any other value sends 1. On each
 * click the adapter's listener field is cast to PlayerListener, and nothing happens when it is
 * null.
 */
package unnamed;

import android.view.View;

public final class ClickListener3 implements View.OnClickListener {
    public final DesignItemAdapter target;
    public final int type;

    public ClickListener3(DesignItemAdapter target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        DesignItemAdapter target = this.target;
        switch (this.type) {
            case 0:
                PlayerListener playerListener = (PlayerListener) target.listener;
                if (playerListener != null) {
                    playerListener.onShadowColorOption(2);
                }
                break;
            case 1:
                PlayerListener playerListener2 = (PlayerListener) target.listener;
                if (playerListener2 != null) {
                    playerListener2.onShadowColorOption(3);
                }
                break;
            // Reached for every type other than 0 or 1, including negative values.
            default:
                PlayerListener playerListener3 = (PlayerListener) target.listener;
                if (playerListener3 != null) {
                    playerListener3.onShadowColorOption(1);
                }
                break;
        }
    }
}
