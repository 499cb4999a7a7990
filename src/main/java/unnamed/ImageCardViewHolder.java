/*
 * Holds the views of one design card item (image, title, progress bar and card container), looked
 * up once at construction so binding can reuse them, and keeps the RetryHolder that created it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.view.MyCardViewNew;

public final class ImageCardViewHolder extends RecyclerView.ViewHolder {
    public final RetryHolder adapter;
    public final MyCardViewNew cardView;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final TextView title;

    public ImageCardViewHolder(RetryHolder adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = itemView.findViewById(R.id.img_design);
        title = itemView.findViewById(R.id.text_title);
        progressBar = itemView.findViewById(R.id.progressBar);
        // findViewById's generic return is cast to MyCardViewNew at this assignment, so a view of
        // another type under that id throws here.
        cardView = itemView.findViewById(R.id.layoutFHostFront);
    }
}
