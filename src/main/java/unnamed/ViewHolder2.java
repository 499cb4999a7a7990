package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The constructor only records itemView, so the layout fields start null.
 */
public final class ViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public LinearLayout contentLayout;
    public RelativeLayout rightLayout;
    public RelativeLayout leftLayout;
    public View itemView;

    public ViewHolder2(View itemView) {
        super(itemView);
        this.itemView = itemView;

    }

}
