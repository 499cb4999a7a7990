/*
 * Binds a list of gradients to RecyclerView cards, where a null entry stands for a custom-gradient
 * card. Gradient cards get a pro badge from their isFree flag and ShapeCropConfig's showHeader
 * setting, a highlighted border and checkmark when they match selectedItem, and a linear, radial
 * or sweep preview. selectedItem is read on every bind, so a change shows once cards are rebound;
 * clicks go to GradientClickListener for gradient cards and ClickDispatcher2 for the custom card.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

public final class GradientListAdapter2 extends RecyclerView.Adapter {
    public static final int TYPE_GRADIENT = 0;

    /**
     * Compared by content through isSameGradient, not by reference, so an equal gradient from
     * another list still shows as selected.
     */
    public OS selectedItem;
    public RecyclerView recyclerView;
    /**
     * May hold null entries; each one renders as the custom card.
     */
    public final ArrayList items;
    public final Context context;
    public final ShapeActivityRef callback;
    /**
     * 35 dp converted to pixels; at 480 dpi it is 480 / 160 * 35 = 105 px.
     */
    public final float sizeScale;
    public final AuthCallback settings = ShapeCropConfig.getInstance().shapeSource;
    public int selectedPosition = -1;

    public GradientListAdapter2(Activity context, ArrayList items, ShapeActivityRef callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        float densityDpi = (float) context.getResources().getDisplayMetrics().densityDpi;
        this.sizeScale = (densityDpi / 160f) * 35;
    }

    /**
     * Two gradients match only if both are non-null, their color arrays are element-wise equal,
     * and both gradient types are non-null and equal; a null type on either side gives false.
     */
    public static boolean isSameGradient(OS first, OS second) {
        if (first != null && second != null && Arrays.equals(first.getColorArray(), second.getColorArray())) {
            Integer gradientType = first.getGradientType();
            if (gradientType != null) {
                Integer gradientType2 = second.getGradientType();
                if (gradientType2 != null) {
                    return gradientType.equals(gradientType2);
                }
            }
        }
        return false;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ShapeCropConfig.getInstance().getClass();
        // Null entries map to view type 1 (the custom card) and all others to TYPE_GRADIENT,
        // matching the choice made in onCreateViewHolder.
        return items.get(position) == null ? 1 : TYPE_GRADIENT;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShapeGradientViewHolder) {
            ShapeGradientViewHolder gradientViewHolder = (ShapeGradientViewHolder) holder;
            OS gradientItem = (OS) items.get(position);
            if (gradientItem != null) {
                // With showHeader off, the pro badge shows unless isFree is 1; with it on, the
                // badge is always hidden.
                if (!ShapeCropConfig.getInstance().showHeader) {
                    if (gradientItem.getIsFree() == 1) {
                        gradientViewHolder.proBadge.setVisibility(View.GONE);
                    } else {
                        gradientViewHolder.proBadge.setVisibility(View.VISIBLE);
                    }
                } else {
                    gradientViewHolder.proBadge.setVisibility(View.GONE);
                }

                OS gradientItem2 = this.selectedItem;
                if (gradientItem2 == null || !isSameGradient(gradientItem2, gradientItem)) {
                    gradientViewHolder.selectedBorder.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border_white_2_radius);
                    gradientViewHolder.defaultBorder.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_default);
                    gradientViewHolder.checkmark.setVisibility(View.GONE);
                } else {
                    gradientViewHolder.selectedBorder.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border);
                    gradientViewHolder.defaultBorder.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_disselected);
                    gradientViewHolder.checkmark.setVisibility(View.VISIBLE);
                }

                gradientViewHolder.getClass();
                // No preview is drawn for a null color array or one with fewer than two colors.
                if (gradientItem.getColorArray() != null && gradientItem.getColorArray().length > 1) {
                    int gradientType = gradientItem.getGradientType();
                    ImageView imageView = gradientViewHolder.gradientPreview;
                    // Type 0 is linear and type 2 is sweep, both using the item's angle; type 1 is
                    // radial; any other type draws nothing.
                    if (gradientType == 0) {
                        GradientBuilder linearGradientBuilder = GradientBuilder.linear();
                        linearGradientBuilder.setAngle(gradientItem.getAngle());
                        linearGradientBuilder.setColors(gradientItem.getColorArray());
                        linearGradientBuilder.into(imageView);
                    } else if (gradientItem.getGradientType() == 1) {
                        // The radius is gradientRadius as a percentage of sizeScale: at 480 dpi a
                        // radius of 50 gives 105 * 50 / 100 = 52.5 px.
                        GradientBuilder radialGradientBuilder = GradientBuilder.radial((sizeScale * gradientItem.getGradientRadius()) / 100);
                        radialGradientBuilder.setColors(gradientItem.getColorArray());
                        radialGradientBuilder.into(imageView);
                    } else if (gradientItem.getGradientType() == 2) {
                        GradientBuilder sweepGradientBuilder = GradientBuilder.sweep();
                        sweepGradientBuilder.setAngle(gradientItem.getAngle());
                        sweepGradientBuilder.setColors(gradientItem.getColorArray());
                        sweepGradientBuilder.into(imageView);
                    }
                }
                // A new listener is made on each bind so it captures this bind's position, item
                // and holder.
                gradientViewHolder.clickArea.setOnClickListener(new GradientClickListener(this, position, gradientItem, gradientViewHolder));
            }
        } else {
            // Every holder that is not a ShapeGradientViewHolder is taken to be the custom card.
            CustomGradientViewHolder customGradientViewHolder = (CustomGradientViewHolder) holder;
            // The custom card's badge is the reverse of showHeader: visible when it is off.
            if (!ShapeCropConfig.getInstance().showHeader) {
                customGradientViewHolder.badge.setVisibility(View.VISIBLE);
            } else {
                customGradientViewHolder.badge.setVisibility(View.GONE);
            }
            customGradientViewHolder.addButton.setOnClickListener(new ClickDispatcher2(this, 24));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_GRADIENT inflates the custom card layout.
        if (viewType == TYPE_GRADIENT) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.ob_cs_bg_card_gradient, null);
            return new ShapeGradientViewHolder(inflate);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.ob_cs_bg_card_gradient_custom, null);
        return new CustomGradientViewHolder(itemView);
    }
}
