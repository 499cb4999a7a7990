package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Long press on a compressor preview page: while held, the page shows the original image of the
 * same position instead of the compressed one (TouchListeneron puts the compressed one back).
 */
public final class LongClickListeneron implements View.OnLongClickListener {
    public final ImagePagerAdapter adapter;
    public final TextView label;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final int position;
    public final CardView card;

    public LongClickListeneron(ImagePagerAdapter adapter, TextView label, ProgressBar progressBar, ImageView imageView, int position, CardView card) {
        this.adapter = adapter;
        this.label = label;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.position = position;
        this.card = card;
    }

    @Override
    public boolean onLongClick(View view) {
        String originalPath = originalPath(adapter, position);
        if (originalPath == null || originalPath.isEmpty()) {
            return false;
        }
        adapter.loadPreview(progressBar, imageView, originalPath);
        return true;
    }

    // The originals list holds picked images (ImageItem) or plain paths after the picker's
    // placeholder at index 0, so a page's original is one further on.
    public static String originalPath(ImagePagerAdapter adapter, int position) {
        if (adapter.labels == null || position + 1 >= adapter.labels.size()) {
            return null;
        }
        Object original = ((java.util.List) adapter.labels).get(position + 1);
        if (original instanceof ImageItem) {
            return ((ImageItem) original).path;
        }
        return original instanceof String ? (String) original : null;
    }
}
