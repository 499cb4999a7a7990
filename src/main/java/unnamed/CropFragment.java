package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Crop tab of the sticker option panels; the panels keep its callback (listener or callback, as each names it). The crop is done on the canvas, so the tab holds no controls of its own.
 */
public class CropFragment extends ProgressFragment2 {
    public PlayerListener listener;
    public PlayerListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
