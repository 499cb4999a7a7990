package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.obgallarylib.widget.SquareRelativeLayout;

/**
 * One photo cell of the picker grid: the square cell that shows the photo and the spinner shown
 * until it has loaded. The adapter fills both after inflating the row.
 */
public final class BannerHolder extends RecyclerView.ViewHolder {
    public SquareRelativeLayout photoCell;
    public ProgressBar progressBar;

    public BannerHolder(View view) {
        super(view);
    }
}
