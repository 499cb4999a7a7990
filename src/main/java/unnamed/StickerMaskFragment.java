package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Mask tab of the sticker panel: a strip of colour swatches that tint the sticker. The first
 * swatch clears the mask. The picked colour is kept in EditorDefaults.textE0 (the sticker's mask
 * colour, "" for none) and reported to the panel's listener as the "Mask" extra.
 */
public class StickerMaskFragment extends ProgressFragment2 {
    public static final int[] MASK_COLORS = {
            Color.TRANSPARENT, Color.BLACK, Color.WHITE, Color.RED, Color.parseColor("#FF9800"),
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.parseColor("#9C27B0"), Color.MAGENTA
    };

    public PlayerListener listener;
    public LinearLayout swatches;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HorizontalScrollView scrollView = new HorizontalScrollView(inflater.getContext());
        swatches = new LinearLayout(inflater.getContext());
        int size = (int) (40 * inflater.getContext().getResources().getDisplayMetrics().density);
        int margin = size / 5;
        for (int color : MASK_COLORS) {
            View swatch = new View(inflater.getContext());
            swatch.setBackgroundColor(color == Color.TRANSPARENT ? Color.LTGRAY : color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            swatch.setOnClickListener(v -> onColorPicked(color));
            swatches.addView(swatch, params);
        }
        scrollView.addView(swatches);
        return scrollView;
    }

    public final void onColorPicked(int color) {
        EditorDefaults.textE0 = color == Color.TRANSPARENT ? "" : String.format("#%06X", 0xFFFFFF & color);
        if (listener != null) {
            // The clear swatch sends the sticker's "no colour" (-2, as the colour lists' None): a transparent colour hid the sticker.
            listener.onAdjustmentChanged(color == Color.TRANSPARENT ? -2 : color, "Mask");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        swatches = null;
    }
}
