/*
 * Caches the views of one gradient swatch row (the swatch image, the selection card and tick, and
 * the pro label), found once when the holder is created, plus a reference back to the owning
 * adapter.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class GradientViewHolder extends RecyclerView.ViewHolder {
    public CardView selectCard;
    public ImageView proLabel;
    public ImageView selectIcon;
    public final GradientColorAdapter adapter;
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public GradientDrawable background;
    public ImageView gradientView;

    public GradientViewHolder(GradientColorAdapter gradientColorAdapter, View view) {
        super(view);
        this.adapter = gradientColorAdapter;
        this.gradientView = view.findViewById(ResIds.layGradient);
        this.selectCard = view.findViewById(ResIds.laySelectGradient);
        this.selectIcon = view.findViewById(ResIds.imgSelectRight);
        this.proLabel = view.findViewById(ResIds.proLabel);
    }
}
