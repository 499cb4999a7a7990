package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * One font family card of the font search list; the adapter looks up and assigns its views.
 */
public final class PurchaseViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public RelativeLayout freeLabel;
    public ShimmerFrameLayout shimmerView;
    public ProgressBar progressBar;
    public TextView nameText;
    public LinearLayout proLabel;

    public PurchaseViewHolder(View view) {
        super(view);
    }
}
