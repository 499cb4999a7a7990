package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

/**
 * One sticker card of the sticker list, with its pro label and the spinner shown while the
 * sticker image loads.
 */
public final class LabelHolder extends RecyclerView.ViewHolder {
    public final StickerAdapter2 adapter;
    public final CardView cardView;
    public final ImageView imageView;
    public final ImageView proIcon;
    public final ProgressBar progressBar;
    // The spinner, shown before a load starts and hidden when it ends.
    public final View placeholderView;

    public LabelHolder(StickerAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.cardView = (CardView) view.findViewById(R.id.tagItem);
        this.imageView = (ImageView) view.findViewById(R.id.stickerThumb);
        this.proIcon = (ImageView) view.findViewById(R.id.proLabel);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.placeholderView = this.progressBar;
    }
}
