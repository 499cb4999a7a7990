package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The fixed options row of the background colour list (background_bg_static_options): canvas
 * colour picker, colour picker and transparent. OptionListAdapter fills the fields.
 */
public final class BackgroundStaticHolder extends RecyclerView.ViewHolder {
    public CardView colorCard;
    public RelativeLayout canvasColorLayout;
    /** Its background is the selection border of the transparent option. */
    public RelativeLayout transparentBorderLayout;
    public CardView transparentCard;
    public ImageView canvasProLabel;
    public ImageView colorProLabel;

    public BackgroundStaticHolder(View view) {
        super(view);
    }
}
