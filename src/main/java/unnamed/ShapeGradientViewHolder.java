package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

/**
 * One gradient card of the shape crop background list (ob_cs_bg_card_gradient): the preview, its
 * two borders that mark the selection, the tick, the pro badge and the tap area.
 */
public final class ShapeGradientViewHolder extends RecyclerView.ViewHolder {
    public ImageView gradientPreview;
    public View selectedBorder;
    public View defaultBorder;
    public ImageView checkmark;
    public ImageView proBadge;
    public View clickArea;

    public ShapeGradientViewHolder(View view) {
        super(view);
        this.gradientPreview = view.findViewById(R.id.layGradient);
        this.selectedBorder = view.findViewById(R.id.laySelectGradient);
        this.defaultBorder = view.findViewById(R.id.layDefaultBorder);
        this.checkmark = view.findViewById(R.id.imgSelectRight);
        this.proBadge = view.findViewById(R.id.proLabel);
        this.clickArea = view.findViewById(R.id.cardGradient);
    }
}
