package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Footer row with the retry button shown when loading the next page of a list failed.
 */
public final class RefreshViewHolder extends RecyclerView.ViewHolder {
    public RefreshViewHolder(View view) {
        super(view);
    }
}
