/*
 * RecyclerView holder that finds the lay_bg_divider view once at construction; dividerView is null
 * if the layout lacks it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public final View dividerView;

    public DividerViewHolder(View itemView) {
        super(itemView);
        dividerView = itemView.findViewById(R.id.lay_bg_divider);
    }
}
