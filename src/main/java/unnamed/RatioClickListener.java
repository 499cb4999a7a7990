package unnamed;

import android.view.View;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

/**
 * Click on a row of the collage ratio list (OptionListAdapter kind 3): highlights the row, keeps
 * its index where the ratio dialog reads it back, and gives the collage that output size. The
 * custom-size entry (0 x 0) opens the custom size dialog.
 */
public final class RatioClickListener implements View.OnClickListener {
    public final OptionListAdapter adapter;
    public final int position;
    public final ItemViewHolder4 holder;
    public final RatioItem ratioItem;

    public RatioClickListener(OptionListAdapter adapter, int position, ItemViewHolder4 holder, RatioItem ratioItem) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.ratioItem = ratioItem;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
        // The flyer list has one more entry, so it keeps its own index.
        if (AdConfig.getInstance().flyerEnabled) {
            CollageConfig.flyerRatioIndex = this.position;
        } else {
            CollageConfig.ratioIndex = this.position;
        }
        CollageCallback callback = (CollageCallback) this.adapter.pendingChoice;
        int width = this.ratioItem.width;
        int height = this.ratioItem.height;
        if (callback != null && width > 0 && height > 0) {
            ObCollageGrid_CollageActivity activity = callback.activity;
            // savedWidth/savedHeight are what the collage is rebuilt with.
            activity.savedWidth = width;
            activity.savedHeight = height;
            activity.setOutputSize(width, height);
        } else if (callback != null) {
            callback.activity.showCustomRatioDialog();
        }
    }
}
