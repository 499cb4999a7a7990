package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The "None" row of the text-effect picker, which removes the effect.
 */
public final class NoneViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout borderLayout;
    public RelativeLayout mainBorderLayout;
    public TextView nameView;

    public NoneViewHolder(View itemView) {
        super(itemView);
    }
}
