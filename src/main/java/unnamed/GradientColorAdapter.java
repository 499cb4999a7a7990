/*
 * Shows gradient color presets in a RecyclerView, painting each card with a left-to-right
 * GradientDrawable built from the preset's colors. Selection state lives in selectedPosition:
 * selectByColors sets it by matching a color array, and onBindViewHolder draws a border and icon
 * on the card at that position. A Pro label is hidden when the shared state flag is on or the
 * preset is free. Each bound card gets a SelectionClickListener holding this adapter, its position
 * and its holder.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class GradientColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callback target passed in at construction; this file only stores it.
     */
    public final ListenerAdapter host;
    public final ArrayList colorItems;
    public RecyclerView recyclerView;
    /**
     * Position of the highlighted card; -1 means no card is highlighted.
     */
    public int selectedPosition = -1;
    /**
     * Passed straight to GradientDrawable.setGradientType, where 0 is linear and 1 is radial;
     * radial cards also get a radius of 20.
     */
    public int gradientType = 0;

    public GradientColorAdapter(ListenerAdapter onColorCallBack, ArrayList items) {
        this.colorItems = items;
        this.host = onColorCallBack;
    }

    // Selects the preset with the given colors and returns its position, or -1 if none matches.
    public final int selectByColors(int[] colors) {
        if (colorItems != null && colorItems.size() > 0) {
            Iterator iterator = colorItems.iterator();
            ColorGradientPreset colorGradientPreset;
            while (iterator.hasNext()) {
                colorGradientPreset = (ColorGradientPreset) iterator.next();
                // Arrays.equals compares length and each element in order, so {red, blue} does not
                // match {blue, red}; the first matching preset wins, and with no match
                // selectedPosition keeps its earlier value while -1 is returned.
                if (Arrays.equals(colorGradientPreset.getColorList(), colors)) {
                    this.selectedPosition = colorItems.indexOf(colorGradientPreset);
                    return this.selectedPosition;
                }
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return colorItems.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GradientViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes2.ob_color_picker_coll_card_gradient, null));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GradientViewHolder) {
            GradientViewHolder gradientViewHolder = (GradientViewHolder) holder;
            ColorGradientPreset colorGradientPreset = (ColorGradientPreset) colorItems.get(position);
            gradientViewHolder.getClass();
            // When the preset, its color list or its gradient type is null, the card's background
            // is left as it was.
            if (!(colorGradientPreset == null || colorGradientPreset.getColorList() == null || colorGradientPreset.getGradientType() == null)) {
                gradientViewHolder.background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorGradientPreset.getColorList());
                gradientViewHolder.background.setGradientType(gradientViewHolder.adapter.gradientType);
                if (gradientViewHolder.adapter.gradientType == 1) {
                    gradientViewHolder.background.setGradientRadius(20.0f);
                }
                gradientViewHolder.gradientView.setBackground(gradientViewHolder.background);
            }
            // A null preset is not treated as free.
            if (SharedState.getInstance().isEnabled || (colorGradientPreset != null && colorGradientPreset.getIsFree() == 1)) {
                gradientViewHolder.proLabel.setVisibility(View.GONE);
            } else {
                gradientViewHolder.proLabel.setVisibility(View.VISIBLE);
            }
            // Only the card whose position equals selectedPosition gets the border and visible
            // icon; all others get the transparent border and a hidden icon.
            if (this.selectedPosition == position) {
                gradientViewHolder.selectCard.setBackgroundResource(DrawableResources3.ob_color_picker_select_border);
                gradientViewHolder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                gradientViewHolder.selectCard.setBackgroundResource(DrawableResources3.ob_color_picker_selectborder_transperant);
                gradientViewHolder.selectIcon.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind, carrying the position this bind was made
            // for.
            gradientViewHolder.itemView.setOnClickListener(new SelectionClickListener(this, position, gradientViewHolder));
        }
    }
}
