/*
 * Holds the views of one ToolsAdapter row, looking up the layout, icon, name label and progress
 * bar once so that binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public final ToolsAdapter adapter;
    public final ImageView iconView;
    public final TextView nameView;
    public final ProgressBar progressBar;
    public final LinearLayout toolsLayout;

    public ToolViewHolder(final ToolsAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.toolsLayout = view.findViewById(R.id.lay_learn_tools);
        // The icon id comes from the dexter library's R class; if the row layout has no view with
        // that id, iconView is null.
        this.iconView = view.findViewById(com.karumi.dexter.R.id.icon);
        this.nameView = view.findViewById(R.id.tools_name);
        this.progressBar = view.findViewById(R.id.progressBar);
    }

}
