/*
 * Feeds a RecyclerView of premium cards from a list of image URLs, repeating the list to fill five
 * times its length. Each bound card loads its image through imageLoader, cast to ImageLoader2.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class PremiumCardAdapter extends RecyclerView.Adapter {
    public ArrayList imageUrls;
    public ImageLoader imageLoader;

    @Override
    public final int getItemCount() {
        // Gives five rows per URL, and onBindViewHolder wraps the position with a modulo; for
        // example, 3 URLs give 15 rows, and row 7 shows URL 7 % 3 = 1.
        return this.imageUrls.size() * 5;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String str;
        if (viewHolder instanceof PremiumCardViewHolder) {
            PremiumCardViewHolder holder = (PremiumCardViewHolder) viewHolder;
            ArrayList arrayList = this.imageUrls;
            // Null or empty URLs are skipped, so that card gets no new image load.
            if (arrayList != null && arrayList.size() > 0 && (str = (String) this.imageUrls.get(i % this.imageUrls.size())) != null && str.length() > 0) {
                ((ImageLoader2) this.imageLoader).loadImage(str, new ImageLoadCallback3(holder, 13), new ErrorHandler2(6), LoadPriority.NORMAL);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ListUtils.inflate(viewGroup, R.layout.card_premium_new, viewGroup, false);
        PremiumCardViewHolder holder = new PremiumCardViewHolder(view);
        holder.image = (AppCompatImageView) view.findViewById(R.id.premiumCard);
        return holder;
    }
}
