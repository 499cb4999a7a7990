package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

/**
 * Row of a gradient list that adds a custom gradient: the "+" card and the pro badge.
 */
public final class CustomGradientViewHolder extends RecyclerView.ViewHolder {
    public View addButton;
    public View badge;
    public ImageView lockIcon;
    public View proLabel;

    public CustomGradientViewHolder(View view) {
        super(view);
        this.addButton = view.findViewById(R.id.cardPlus);
        this.lockIcon = view.findViewById(R.id.proLabel);
        this.badge = this.lockIcon;
        this.proLabel = this.lockIcon;
    }
}
