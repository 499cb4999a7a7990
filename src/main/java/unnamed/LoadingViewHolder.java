package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Footer row with the spinner shown while the next page of a list loads.
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
