package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Footer row with the retry button of the collage sample lists.
 */
public final class SampleRefreshViewHolder extends RecyclerView.ViewHolder {
    public SampleRefreshViewHolder(View view) {
        super(view);
    }
}
