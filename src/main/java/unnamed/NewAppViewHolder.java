/*
 * RecyclerView holder for one app card. It keeps the adapter that created it and looks up the
 * progress bar, icon, name, description, install button and rating bar in the item view once, at
 * construction. Each field then holds a direct reference for later use, or null if the inflated
 * layout lacks that id.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NewAppViewHolder extends RecyclerView.ViewHolder {
    /**
     * Back-reference to the owning adapter, kept for the holder's whole life.
     */
    public final AdCardAdapter adapter;
    public final Button installButton;
    public final TextView description;
    public final ImageView icon;
    public final TextView name;
    public final RatingBar ratingBar;
    public final ProgressBar progressBar;

    /**
     * The view passed in must be inflated from a layout containing the ViewIds3 ids, since
     * findViewById returns null for any id that is missing.
     */
    public NewAppViewHolder(AdCardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ProgressBar progressBar = (ProgressBar) view.findViewById(ViewIds3.imgLoadProgress);
        this.progressBar = progressBar;
        ImageView imageView = (ImageView) view.findViewById(ViewIds3.icNewAppItem);
        this.icon = imageView;
        TextView textView = (TextView) view.findViewById(ViewIds3.txtNewAppName);
        this.name = textView;
        TextView descriptionView = (TextView) view.findViewById(ViewIds3.txtNewAppDesc);
        this.description = descriptionView;
        Button button = (Button) view.findViewById(ViewIds3.btnInstall);
        this.installButton = button;
        this.ratingBar = (RatingBar) view.findViewById(ViewIds3.ratingBar);
    }
}
