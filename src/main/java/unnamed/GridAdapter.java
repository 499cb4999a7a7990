/*
 * Backs a list of colour swatches: items holds colour ints, selectedPosition marks the highlighted
 * one, and each bound row gets a ClickDispatcher of kind 2 holding this adapter and the row.
 * selectColor moves the highlight from outside, and binding decides each row's border and tick
 * from selectedPosition alone.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Colour swatch list of ColorOptionsFragment. A click goes to ClickDispatcher kind 2, which
 * moves the highlight and reaches the fragment through callback (a DelegatingCallback).
 */
public final class GridAdapter extends RecyclerView.Adapter {
    public final ArrayList<Integer> items;
    public final Object callback;
    public RecyclerView recyclerView;
    public View selectedView;
    /** Position of the highlighted swatch, -1 for none. */
    public int selectedPosition = -1;

    public GridAdapter(ArrayList<Integer> items, Object callback) {
        this.items = items;
        this.callback = callback;
    }

    /** Highlights the swatch holding color and returns its position (-1 when it is not listed). */
    public final int selectColor(int color) {
        this.selectedView = null;
        // indexOf compares Integers with equals, so the first swatch with the same colour value
        // wins. A colour that is not listed gives -1, and then no row is highlighted. Nothing is
        // redrawn here; rows show the change when they are bound again.
        this.selectedPosition = this.items.indexOf(Integer.valueOf(color));
        return this.selectedPosition;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ListUtils.inflate(parent, R.layout.background_bg_color_list, null);
        GridViewHolder holder = new GridViewHolder(view);
        holder.background = view.findViewById(R.id.layColor);
        holder.check = view.findViewById(R.id.imgSelectRight);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GridViewHolder holder = (GridViewHolder) viewHolder;
        ((CardView) holder.itemView.findViewById(R.id.color_picker_view)).setCardBackgroundColor(this.items.get(position));
        // Both branches set the border and the tick visibility because a recycled row may still
        // carry the highlight of the swatch it showed before.
        if (this.selectedPosition == position) {
            holder.background.setBackgroundResource(R.drawable.select_bkg_pattern_border);
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.background.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
            holder.check.setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind and replaces the one from the row's previous
        // use.
        holder.itemView.setOnClickListener(new ClickDispatcher(2, this, holder));
    }
}
