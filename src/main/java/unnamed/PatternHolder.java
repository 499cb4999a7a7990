package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A pattern row: its border and check mark show which pattern is picked.
 */
public final class PatternHolder extends RecyclerView.ViewHolder {
    public View borderLayout;
    public ImageView checkIcon;

    public PatternHolder(View itemView) {
        super(itemView);
    }
}
