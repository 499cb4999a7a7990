package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Edit tab of the sticker option panels. The panels keep its callback (listener or callback, as each names it) and whether it opened from the panel; the sticker itself is edited on the canvas, so the tab holds no controls of its own.
 */
public class EditFragment extends ProgressFragment2 {
    public PlayerListener listener;
    public PlayerListener callback;
    public boolean openedFromPanel = true;
    // Set when the tab must re-read the sticker each time it comes back.
    public boolean reloadOnResume;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
