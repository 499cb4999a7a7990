/*
 * Holds one shadow theme card's image view, looked up once when the holder is built, with its
 * adapter and a sample image path.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

/** One shadow theme card: its sample image. */
public final class ShadowCardHolder extends RecyclerView.ViewHolder {
    public final ShadowCardAdapter loaderHost;
    public final ImageView imageView;
    /**
     * Not assigned here, so it stays null until a caller sets it.
     */
    public String sampleImage;

    public ShadowCardHolder(ShadowCardAdapter adapter, View view) {
        super(view);
        this.loaderHost = adapter;
        this.imageView = view.findViewById(R.id.imageView);
    }
}
