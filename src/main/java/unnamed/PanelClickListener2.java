/*
 * Forwards a click on a panel of OptionListAdapter to the adapter's pendingChoice listener as a
 * fixed color-list option chosen by the variant given at construction: 0 sends 2, 1 sends 3, and
 * any other value sends 1.
 */
package unnamed;

import android.view.View;

public final class PanelClickListener2 implements View.OnClickListener {

    public final int variant;
    public final OptionListAdapter adapter;

    public PanelClickListener2(OptionListAdapter arg, int choice) {
        super();
        this.variant = choice;
        this.adapter = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                // A null pendingChoice makes the click do nothing.
                PlayerListener listener = (PlayerListener) this.adapter.pendingChoice;
                if (listener != null) {
                    listener.onColorListOption(2);
                }
                break;
            case 1:
                PlayerListener player = (PlayerListener) this.adapter.pendingChoice;
                if (player != null) {
                    player.onColorListOption(3);
                    // Only variant 1 also sets selectedPosition to -3 and redraws the list, and
                    // only when a listener is present.
                    this.adapter.selectedPosition = -3;
                    this.adapter.notifyDataSetChanged();
                }
                break;
            default:
                PlayerListener defaultListener = (PlayerListener) this.adapter.pendingChoice;
                if (defaultListener != null) {
                    defaultListener.onColorListOption(1);
                }
        }
    }
}
