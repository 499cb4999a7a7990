/*
 * Touch listener for one compressor list entry. When the finger lifts or the gesture is cancelled,
 * it makes the fragment update that entry's progress bar and image for the given key, then labels
 * the entry compressed or skipped. The entry is labelled skipped only when the fragment's item at
 * this position equals the skip string. Returning false leaves the event unconsumed for other
 * handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CompressorTouchListener implements View.OnTouchListener {
    public final CompressorFragment fragment;

    public final ProgressBar progressBar;

    public final TextView statusView;

    public final ImageView imageView;

    public final String key;
    public final int position;

    public CompressorTouchListener(CompressorFragment fragment, ProgressBar progressBar, ImageView imageView, String key, CardView view, int position, TextView statusView) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.statusView = statusView;
        this.imageView = imageView;
        this.key = key;
        this.position = position;

    }

    @Override  // android.view.View$OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        // Masking with 255 drops the pointer index bits; 1 is ACTION_UP, 3 is ACTION_CANCEL, and
        // every other action does nothing.
        switch (event.getAction() & 255) {
            case 1:
            case 3:
                this.fragment.updateItemState(this.progressBar, this.imageView, this.key);
                if (!this.fragment.items.get(this.position).equals(this.fragment.context.getString(CompressorStrings.ob_compressor_skip))) {
                    this.statusView.setText(this.fragment.context.getString(CompressorStrings.ob_compressor_compressed));

                } else {
                    this.statusView.setText(this.fragment.context.getString(CompressorStrings.ob_compressor_skipped));

                }
                break;
        }

        return false;
    }
}
