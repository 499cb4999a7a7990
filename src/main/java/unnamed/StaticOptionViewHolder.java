package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Static options row of ButtonAdapter (canvas picker, no colour, colour picker); the adapter
 * looks up its views.
 */
public final class StaticOptionViewHolder extends RecyclerView.ViewHolder {
    public View cardView;
    public View borderLayout;
    public View canvasLayout;
    public View blendNoneView;
    public ImageView proLabelCanvas;
    public ImageView proLabelColor;

    public StaticOptionViewHolder(View itemView) {
        super(itemView);
    }
}
