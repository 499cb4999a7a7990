package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gap of `spacing` pixels around every cell of a picker grid. */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public int spacing = 1;

    public SpacingItemDecoration() {
        this(0);
    }

    public SpacingItemDecoration(int kind) {
        this.kind = kind;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
