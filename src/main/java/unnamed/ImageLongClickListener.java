/*
 * Long-pressing an image row sets its label to the original-image caption. It then loads the
 * thumbnail for the file path of the host item at position + 1, using the row's progress bar and
 * image view.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.io.File;

public final class ImageLongClickListener implements View.OnLongClickListener {

    public final ImageHost host;
    public final TextView label;
    public final ProgressBar progress;
    public final ImageView thumbnail;
    public final int position;

    /**
     * cardView is accepted but not kept.
     */
    public ImageLongClickListener(ImageHost host, TextView label, ProgressBar mProgressBar, ImageView thumbnail, int position, CardView cardView) {
        this.host = host;
        this.label = label;
        this.progress = mProgressBar;
        this.thumbnail = thumbnail;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        ImageHost host = this.host;
        label.setText(host.activity.getResources().getString(CompressorStrings.ob_compressor_original));
        // Items are read one slot after position, so position + 1 must be a valid index in
        // host.items.
        String path = ((ImageItem) host.items.get(position + 1)).filePath;
        Uri uri = Uri.fromFile(new File(path));
        String uriPath = uri.getPath();
        host.loadThumbnail(progress, thumbnail, uriPath);
        // Returning false leaves the long click unconsumed, so other handlers may still run.
        return false;
    }
}
