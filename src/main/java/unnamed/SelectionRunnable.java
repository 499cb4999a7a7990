package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Delayed scroll of a colour grid to its selected swatch; kind picks the grid. Kind 10 is the
 * collage background colour sheet, scrolled once the grid has laid out.
 */
public final class SelectionRunnable implements Runnable {
    public final int kind;
    public final CollageGridAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public SelectionRunnable(int kind, CollageGridAdapter adapter, LinearLayoutManager layoutManager) {
        this.kind = kind;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        // -1 means no swatch matches the current background, so nothing scrolls.
        int position = adapter.selectedPos;
        if (position >= 0) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
