package unnamed;

import android.view.View;

/**
 * mode picks the action: 0 sends onBlendColorOption(2), 1 sends 3, and any other value sends 1. Only
 * mode 1 clears the selection to -2 and rebinds every row, and only when a listener exists. The
 * listener must be a PlayerListener, or the cast throws.
 */
public final class ClickActionListener2 implements View.OnClickListener {
    public final DesignItemAdapter adapter;

    public final int mode;

    public ClickActionListener2(DesignItemAdapter audioListAdapter, int mode) {
        this.mode = mode;
        this.adapter = audioListAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DesignItemAdapter audioListAdapter = this.adapter;

                PlayerListener listener = (PlayerListener) audioListAdapter.listener;

                if (listener != null) {
                    listener.onBlendColorOption(2);
                }
                return;
            case 1:
                DesignItemAdapter audioListAdapter2 = this.adapter;
                PlayerListener listener2 = (PlayerListener) audioListAdapter2.listener;
                if (listener2 != null) {
                    listener2.onBlendColorOption(3);

                    audioListAdapter2.selectedPosition = -2;
                    audioListAdapter2.notifyDataSetChanged();
                }
                return;
            default:
                DesignItemAdapter audioListAdapter3 = this.adapter;

                PlayerListener listener3 = (PlayerListener) audioListAdapter3.listener;

                if (listener3 != null) {
                    listener3.onBlendColorOption(1);
                }
                return;
        }
    }
}
