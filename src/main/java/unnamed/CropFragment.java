package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Crop tab of the sticker option panels; the panels keep its callback (listener or callback, as each names it). Opening the tab sends the selected sticker's image to the crop screen, whose crop becomes its image (StickerEditFragment.cropSticker), so the tab holds no controls of its own.
 */
public class CropFragment extends ProgressFragment2 {
    public PlayerListener listener;
    public PlayerListener callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once each time the tab opens, not again when the page comes back from the crop screen.
        PlayerListener page = listener != null ? listener : callback;
        if (page instanceof EditorFragment && ((EditorFragment) page).hasPageFragment()) {
            ((StickerEditFragment) ((EditorFragment) page).getCurrentFragment()).cropSticker();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
