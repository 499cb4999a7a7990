/*
 * Holds the views of one search history row; the constructor only passes the row view up, so
 * callers set historyLayout, label and clearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchHistoryHolder extends RecyclerView.ViewHolder {

    public LinearLayout historyLayout;

    public TextView label;

    public LinearLayout clearLayout;

    public SearchHistoryHolder(View itemView) {
        super(itemView);
    }

}
