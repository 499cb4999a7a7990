package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Delayed scroll of a colour grid to its selected swatch; kind picks the grid. Kind 10 is the
 * collage background colour sheet, scrolled once the grid has laid out.
 */
public final class SelectionRunnable implements Runnable {
    public final int kind;
    public final ColorAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public SelectionRunnable(int kind, ColorAdapter adapter, LinearLayoutManager layoutManager) {
        this.kind = kind;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        // -1 (or unset) means no swatch matches the current background, so nothing scrolls.
        Integer position = adapter.selectedPosition;
        if (position != null && position.intValue() >= 0) {
            layoutManager.scrollToPositionWithOffset(position.intValue(), 0);
        }
    }
}
