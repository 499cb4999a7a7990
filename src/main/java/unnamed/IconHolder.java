/*
 * View holder for one grid cell. It looks up the progress bar, thumbnail, pro label and tag card
 * once when created, so binding can set them without searching the view tree again. It also keeps
 * the StickerAdapter3 that created it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

public final class IconHolder extends RecyclerView.ViewHolder {
    public final CardView tagCard;
    public final ProgressBar progressBar;
    public final ImageView thumbnail;
    public final ImageView proLabel;
    public final StickerAdapter3 owner;

    public IconHolder(StickerAdapter3 adapter, View view) {
        super(view);
        this.owner = adapter;
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.thumbnail = (ImageView) view.findViewById(R.id.stickerThumb);
        this.proLabel = (ImageView) view.findViewById(R.id.proLabel);
        this.tagCard = (CardView) view.findViewById(R.id.tagItem);
    }
}
