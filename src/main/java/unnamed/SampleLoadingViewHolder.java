package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Footer row with the spinner of the collage sample lists.
 */
public final class SampleLoadingViewHolder extends RecyclerView.ViewHolder {
    public SampleLoadingViewHolder(View view) {
        super(view);
    }
}
