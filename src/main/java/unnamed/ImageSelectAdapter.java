/*
 * Shows itemCount grid layout previews. Each preview is a new CollageView whose layoutIndex is its
 * position, and the entry at selectedPosition is marked through its background color and outer
 * stroke drawable. Position 0 never shows the thumbnail view; other positions show it only when
 * AdConfig reports no purchase. Taps go to an IndexedClickListener built with this adapter and the
 * holder. context must be set before binding, since each bind creates a view from it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageSelectAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Set by the owner; the adapter reports exactly this count.
     */
    public int itemCount;
    public int selectedPosition;
    public CollageCallback selectionListener;

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PatternViewHolder patternViewHolder = (PatternViewHolder) viewHolder;
        // A fresh collage view is created on every bind; earlier children in topLayout are cleared
        // before it is added.
        CollageView collageView = new CollageView(context);
        collageView.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        collageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        collageView.layoutIndex = i;

        // Selection is compared with the holder's adapter position, not the bind index, for both
        // the background and the outer stroke.
        if (selectedPosition == patternViewHolder.getAdapterPosition()) {
            collageView.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            collageView.setBackgroundColor(Color.parseColor("#B6B6B6"));
        }

        Paint paint = collageView.strokePaint;
        paint.setColor(Color.parseColor("#ffffff"));
        collageView.invalidate();

        // Clearing first keeps a single preview per row when a recycled holder is bound again.
        patternViewHolder.topLayout.removeAllViews();
        patternViewHolder.topLayout.addView(collageView);

        if (selectedPosition == patternViewHolder.getAdapterPosition()) {
            patternViewHolder.bottomLayout.setBackgroundResource(DrawableRes2.ob_collage_grid_strok_black_r6);
        } else {
            patternViewHolder.bottomLayout.setBackgroundResource(DrawableRes2.ob_collage_grid_ob_strok_white_r6);
        }

        if (i == 0) {
            patternViewHolder.thumbnail.setVisibility(View.GONE);
        } else {
            patternViewHolder.thumbnail.setVisibility(AdConfig.getInstance().isPurchased ? View.GONE : View.VISIBLE);
        }

        patternViewHolder.itemView.setOnClickListener(new IndexedClickListener(3, this, patternViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout_ attributes on the item root are not
        // applied by the inflater.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(CollageGridLayouts.ob_collage_grid_coll_grid_item_new_for_multi, null);
        PatternViewHolder patternViewHolder = new PatternViewHolder(inflate);
        patternViewHolder.topLayout = (RelativeLayout) inflate.findViewById(ViewIds3.view_layouts);
        patternViewHolder.bottomLayout = (RelativeLayout) inflate.findViewById(ViewIds3.outerLay);
        patternViewHolder.thumbnail = (ImageView) inflate.findViewById(ViewIds3.ivPro);
        return patternViewHolder;
    }
}
