package unnamed;

import android.view.View;

/**
 * Fixed option buttons of the stroke colour list (DesignItemAdapter mode 7: 0 canvas colour
 * picker, 1 transparent, 2 colour picker) and of the text colour list (mode 9: 0 canvas colour
 * picker, 1 colour picker). They send the colour option codes of the other colour lists: 2 canvas
 * picker, 3 transparent, 1 colour picker.
 */
public final class DesignOptionClickListener implements View.OnClickListener {
    public final DesignItemAdapter adapter;
    public final int option;

    public DesignOptionClickListener(DesignItemAdapter adapter, int option) {
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        PlayerListener listener = (PlayerListener) this.adapter.listener;
        if (listener == null) {
            return;
        }
        if (this.option == 0) {
            listener.onColorListOption(2);
        } else if (this.option == 1 && this.adapter.viewType == 7) {
            listener.onColorListOption(3);
            // No swatch stays highlighted once transparent is chosen.
            this.adapter.selectedPosition = -2;
            this.adapter.notifyDataSetChanged();
        } else {
            listener.onColorListOption(1);
        }
    }
}
