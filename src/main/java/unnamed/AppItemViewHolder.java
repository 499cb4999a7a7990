/*
 * Holds the views of one app item row in a RecyclerView, each looked up by id once when the holder
 * is built, together with the adapter that created the holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView appIcon;
    public final ImageView borderView;
    public final TextView nameText;
    public final ProgressBar progressBar;
    public final TextView rateText;
    public final TextView priceText;
    public final AdCardAdapter adapter;

    /**
     * Each lookup uses a ViewIds3 id against the inflated row; if the layout lacks one of these
     * ids, findViewById returns null and that field stays null.
     */
    public AppItemViewHolder(AdCardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        progressBar = (ProgressBar) view.findViewById(ViewIds3.imgLoadProgress);
        appIcon = (ImageView) view.findViewById(ViewIds3.icNewAppItem);
        nameText = (TextView) view.findViewById(ViewIds3.txtNewAppName);
        rateText = (TextView) view.findViewById(ViewIds3.txtNewAppRate);
        priceText = (TextView) view.findViewById(ViewIds3.FreeOrPaid);
        borderView = (ImageView) view.findViewById(ViewIds3.rightBorder);
    }
}
