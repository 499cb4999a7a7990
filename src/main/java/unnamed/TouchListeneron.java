package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Touch on a compressor preview page: when the finger is lifted after a long press (which showed
 * the original), the compressed image is shown again.
 */
public final class TouchListeneron implements View.OnTouchListener {
    public final ImagePagerAdapter adapter;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final String imageUrl;
    public final CardView card;
    public final int position;
    public final TextView label;

    public TouchListeneron(ImagePagerAdapter adapter, ProgressBar progressBar, ImageView imageView, String imageUrl, CardView card, int position, TextView label) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
        this.card = card;
        this.position = position;
        this.label = label;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && imageUrl != null) {
            adapter.loadPreview(progressBar, imageView, imageUrl);
        }
        // Not consumed, so the long press still reaches the page.
        return false;
    }
}
