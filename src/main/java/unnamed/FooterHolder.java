/*
 * Holds a footer item view for a RecyclerView. The constructor only passes the view up, so
 * cardView, image, progressBar and badge stay null until the caller assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class FooterHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView image;
    public ProgressBar progressBar;
    public ImageView badge;

    public FooterHolder(View view) {
        super(view);
    }
}
