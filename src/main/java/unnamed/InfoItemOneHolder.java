/*
 * Resolves the slide's four views once, when the holder is built. loadInto then draws a path into
 * one of them through the adapter's shared image loader.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

/** Background remover info slide with a heading, a text and two images (before and after). */
public final class InfoItemOneHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView headingView;
    public final TextView descView;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public InfoItemOneHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        headingView = itemView.findViewById(R.id.txtHeading);
        descView = itemView.findViewById(R.id.txtDesc);
        firstImage = itemView.findViewById(R.id.imgFirst);
        secondImage = itemView.findViewById(R.id.imgSecond);
    }

    /**
     * Does nothing when the view is missing or the adapter has no loader, so the image stays as it
     * was. The loader must be an ImageLoader2, or the cast throws.
     */
    public final void loadInto(ImageView imageView, String path) {
        if (imageView != null && adapter.imageLoader != null) {
            ((ImageLoader2) adapter.imageLoader).loadImageSimple(imageView, path, null);
        }
    }
}
