package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A link type row (lay_link_option): its icon, its name and the row whose colour marks the choice. */
public final class LinkOptionHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public LinearLayout container;

    public LinkOptionHolder(View view) {
        super(view);
    }
}
