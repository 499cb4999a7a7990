/*
 * A RecyclerView holder for SampleImageAdapter rows that looks up the thumbnail, progress bar, pro
 * badge and tag card once, at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.nra.productmarketingmaker.R;

public final class EmptyStateHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public static final int TYPE_ITEM;

    public final SampleImageAdapter adapter;
    public final ImageView thumbView;
    public final ProgressBar progressBar;
    public final ImageView proBadge;
    public final CardView tagCard;

    static {
        TYPE_ITEM = 0;
    }

    public EmptyStateHolder(SampleImageAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.thumbView = (ImageView) v.findViewById(R.id.stickerThumb);
        // itemView is the same view v that was passed to super, so both lookup styles search one
        // tree. Any id missing from the layout leaves its field null.
        this.progressBar = (ProgressBar) this.itemView.findViewById(R.id.progressBar);
        this.proBadge = (ImageView) this.itemView.findViewById(R.id.proLabel);
        this.tagCard = (CardView) v.findViewById(R.id.tagItem);
    }
}
