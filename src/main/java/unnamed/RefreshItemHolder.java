package unnamed;

import android.view.View;

/**
 * Adds nothing beyond passing the view to its superclass.
 */
public final class RefreshItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RefreshItemHolder(final View view) {
        super(view);
    }
}
