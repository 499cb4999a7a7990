package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the text-effect picker: the effect's thumbnail and name, its borders and the opacity
 * button shown on the selected effect.
 */
public final class EffectViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ProgressBar progress;
    public RelativeLayout borderLayout;
    public RelativeLayout mainBorderLayout;
    public ImageView opacityBar;
    public TextView nameView;

    public EffectViewHolder(View itemView) {
        super(itemView);
    }
}
