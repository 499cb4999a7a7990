/*
 * Row holder that keeps a label TextView and an icon ImageView. The constructor leaves both null,
 * so whoever creates the holder must assign them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ExpandableGroupHolder extends RecyclerView.ViewHolder {

    public TextView label;
    public ImageView icon;

    public ExpandableGroupHolder(@NonNull View itemView) {
        super(itemView);
    }
}
