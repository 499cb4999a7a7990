/*
 * One click listener class serves three list adapters, and the constructor used decides which
 * adapter, item, position or holder it keeps. onClick switches on kind to cast the adapter back to
 * its type. Each branch records the tapped row as the adapter's selection and calls
 * notifyDataSetChanged so every row redraws its selected state. It then passes the tap to the
 * adapter's listener when one is set. The kind has to match the constructor: 3 the
 * ImageSelectAdapter one, 8 the ShadowCardAdapter one, and any other kind the GradientAdapter one,
 * or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tap on a row of a selectable list. Kinds: 3 collage layout list (selects the grid), 5 and 7
 * gradient swatches of the two gradient list modes, 8 shadow theme cards. The row becomes the
 * adapter's selection, the list redraws and the adapter's listener is told.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Kept as Object because the three adapter types share no type here; onClick casts it by kind.
     */
    public final Object adapter;
    public final Object item;
    /**
     * Fixed at bind time for the gradient and shadow constructors; the holder constructor sets -1
     * and kind 3 reads the position from the holder instead.
     */
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public IndexedClickListener(GradientAdapter adapter, GradientColor gradient, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = gradient;
        this.position = position;
        this.holder = holder;
    }

    public IndexedClickListener(int position, int kind, ShadowCardAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = null;
        this.position = position;
        this.holder = null;
    }

    public IndexedClickListener(int kind, ImageSelectAdapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = null;
        this.position = -1;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3: {
                ImageSelectAdapter selectAdapter = (ImageSelectAdapter) adapter;
                // Read at click time, so a row that moved after binding still reports its current
                // index; NO_POSITION (-1) while a layout change is pending makes the tap a no-op.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                selectAdapter.selectedPosition = index;
                selectAdapter.notifyDataSetChanged();
                if (selectAdapter.selectionListener != null) {
                    selectAdapter.selectionListener.activity.selectGrid(index);
                }
                break;
            }
            case 8: {
                ShadowCardAdapter cardAdapter = (ShadowCardAdapter) adapter;
                Object card = cardAdapter.items.get(position);
                // Only JsonListObj cards change selectedPattern; any other item still redraws the
                // list and still reaches the listener.
                if (card instanceof JsonListObj) {
                    cardAdapter.selectedPattern = ((JsonListObj) card).getSampleImg();
                }
                cardAdapter.notifyDataSetChanged();
                if (cardAdapter.listener != null) {
                    cardAdapter.listener.onItemClick(position, card);
                }
                break;
            }
            default: {
                GradientAdapter gradientAdapter = (GradientAdapter) adapter;
                gradientAdapter.selectedGradient = (GradientColor) item;
                gradientAdapter.notifyDataSetChanged();
                if (gradientAdapter.gradientListener != null) {
                    gradientAdapter.gradientListener.onItemClick(position, item);
                }
                break;
            }
        }
    }
}
