package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

/** Row of a filter or blend strip: the preview image in its frame, the name and a spinner. */
public final class StickerPreviewViews extends RecyclerView.ViewHolder {
    public final ImageView previewView;
    public final View previewFrame;
    public final TextView titleText;
    public final ProgressBar progressBar;

    public StickerPreviewViews(View view) {
        super(view);
        previewView = view.findViewById(R.id.stickerThumb);
        previewFrame = view.findViewById(R.id.borderlayout);
        titleText = view.findViewById(R.id.txtFilterName);
        progressBar = view.findViewById(R.id.progressBar);
    }
}
