package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

/**
 * One canvas size of the resize list: its preview (sized to the ratio), the border that marks the
 * picked size, and its name.
 */
public final class SelectionViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout borderLayout;
    public final FrameLayout frame;
    public final ImageView imageView;
    public final TextView name;

    public SelectionViewHolder(View itemView) {
        super(itemView);
        borderLayout = itemView.findViewById(R.id.borderLayout);
        frame = itemView.findViewById(R.id.frameRatio);
        imageView = itemView.findViewById(R.id.imageView);
        name = itemView.findViewById(R.id.txtRatioName);
    }
}
