package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

/**
 * Background remover info slide with a heading, a text and one image; readyView marks a loaded
 * image, progressView spins while it loads.
 */
public final class InfoItemTwoHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView headingView;
    public final TextView descView;
    public final ImageView imageView;
    public final View readyView;
    public final View progressView;

    public InfoItemTwoHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        headingView = itemView.findViewById(R.id.txtHeading);
        descView = itemView.findViewById(R.id.txtDesc);
        imageView = itemView.findViewById(R.id.imgInfo);
        readyView = itemView.findViewById(R.id.layReady);
        progressView = itemView.findViewById(R.id.progressBar);
    }
}
