/*
 * Click listener with two modes chosen by the constructor. In fragment mode it either scrolls the
 * pattern list back to the top or clears it and reloads page 1. In adapter mode, clicking a new
 * pattern moves the selection there: it restores the old row's borders, highlights the clicked
 * one, and records its image in selectedId and selectedPosition. It then tells the shape activity,
 * logs an analytics bundle and refreshes the whole adapter.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import java.util.ArrayList;

public final class PatternClickListener implements View.OnClickListener {
    public final ColorPatternViewHolder holder;
    /**
     * Adapter row index in adapter mode; in fragment mode it holds the button kind instead.
     */
    public final int position;
    public final PatternAdapter owner;

    // Set instead of owner for the pattern list's own buttons: position 0 is the scroll-to-top
    // button, 1 the error view (load the first page again).
    public final PatternListFragment listFragment;

    /**
     * Adapter mode: the holder is the clicked row's own holder, which is highlighted directly.
     */
    public PatternClickListener(PatternAdapter adapter, int i, ColorPatternViewHolder holder) {
        this.owner = adapter;
        this.position = i;
        this.holder = holder;
        this.listFragment = null;
    }

    /**
     * In fragment mode, kind 0 scrolls to the top and any other kind reloads.
     */
    public PatternClickListener(PatternListFragment fragment, int kind) {
        this.owner = null;
        this.position = kind;
        this.holder = null;
        this.listFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PatternListFragment fragment = this.listFragment;
        if (fragment != null) {
            if (this.position == 0) {
                if (fragment.recyclerView != null) {
                    fragment.recyclerView.smoothScrollToPosition(0);
                }
            } else {
                // The spinner is shown and the old rows are cleared and redrawn before loadPage(1,
                // FALSE), so stale items are gone while the first page loads again.
                if (fragment.errorProgressBar != null) {
                    fragment.errorProgressBar.setVisibility(View.VISIBLE);
                }
                fragment.items.clear();
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.loadPage(1, Boolean.FALSE);
            }
            return;
        }
        PatternAdapter patternAdapter = this.owner;
        // Without a listener, clicks in adapter mode do nothing at all.
        if (patternAdapter.listener != null) {
            int previousPosition = patternAdapter.selectedPosition;
            int clickedPosition = this.position;
            // Clicking the row that is already selected is a no-op.
            if (previousPosition != clickedPosition) {
                // A negative selectedPosition means nothing was selected yet; for a row that is
                // not laid out, findViewHolderForAdapterPosition returns null and the restyle is
                // skipped.
                if (previousPosition >= 0 && patternAdapter.recyclerView != null) {
                    RecyclerView.ViewHolder previousHolder = patternAdapter.recyclerView.findViewHolderForAdapterPosition(previousPosition);
                    if (previousHolder instanceof ColorPatternViewHolder) {
                        ColorPatternViewHolder colorPatternViewHolder = (ColorPatternViewHolder) previousHolder;
                        colorPatternViewHolder.defaultBorderLayout.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_default);
                        colorPatternViewHolder.colorLayout.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border_white_2_radius);
                        colorPatternViewHolder.selectRightImage.setVisibility(View.GONE);
                    }
                }
                ArrayList arrayList = patternAdapter.items;
                // selectedId must be set before the activity callback below reads it.
                patternAdapter.selectedId = ((ImageListResponse.ImageInfo) arrayList.get(clickedPosition)).getOriginalImg();
                patternAdapter.selectedPosition = clickedPosition;
                ColorPatternViewHolder clickedHolder = this.holder;
                clickedHolder.colorLayout.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border);
                clickedHolder.defaultBorderLayout.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_disselected);
                RecyclerView recyclerView = this.owner.recyclerView;
                // The activity is told only when the adapter has a RecyclerView, and the listener
                // must be an ObCShapeMainActivity or the cast throws.
                if (recyclerView != null) {
                    ShapeActivityRef authCallback = this.owner.listener;
                    String selected = this.owner.selectedId;
                    ((ObCShapeMainActivity) authCallback).onImageSelected(recyclerView, this.position, selected);
                }
                // Analytics runs only for an item that exists and has a non-null image id.
                if (arrayList != null && arrayList.get(clickedPosition) != null && ((ImageListResponse.ImageInfo) arrayList.get(clickedPosition)).getImgId() != null) {
                    String s = "" + ((ImageListResponse.ImageInfo) arrayList.get(clickedPosition)).getImgId();
                    String selectedId = this.owner.selectedId;
                    String logTag = LogTags.TAG;
                    // Takes the text after the last character with code 47; when there is none,
                    // lastIndexOf gives -1, so -1 + 1 = 0 keeps the whole string.
                    String substring = selectedId.substring(selectedId.lastIndexOf(47) + 1);
                    AuthCallback shapeSource = ShapeCropConfig.getInstance().shapeSource;
                    int analyticsMode = ActivityUtils.analyticsMode;
                    Bundle bundle = new Bundle();
                    // id and name are added only when non-empty, while is_pro and click_from are
                    // always set to fixed values.
                    if (!(s == null || s.isEmpty())) {
                        bundle.putString("id", s);
                    }
                    if (!(substring == null || substring.isEmpty())) {
                        bundle.putString("name", substring);
                    }
                    bundle.putString("is_pro", "0");
                    bundle.putString("click_from", "cropshape_menu_background_pattern");
                    // The bundle is only written to the log here.
                    Log.i("Yk", "addAnalyticEventOnShapeCropPatternClick: eventName pattern_click");
                    Log.i("Yk", "addAnalyticEventOnShapeCropPatternClick: " + bundle.toString());
                }
                // A full refresh redraws every row against the new selectedPosition.
                this.owner.notifyDataSetChanged();
            }
        }
    }
}
