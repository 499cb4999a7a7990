/*
 * RecyclerView row holder; contentContainer stays null until a caller assigns it, since the
 * constructor only passes the view up.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout contentContainer;

    public LayoutViewHolder(View iteView) {
        super(iteView);
    }
}
