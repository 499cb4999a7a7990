package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row telling the user a searched tag found nothing; errorText is set by the adapter. */
public final class ErrorViewHolder extends RecyclerView.ViewHolder {
    public TextView errorText;

    public ErrorViewHolder(View itemView) {
        super(itemView);
    }
}
