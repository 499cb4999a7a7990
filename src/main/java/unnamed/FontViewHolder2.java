/*
 * Holds a recycler row view plus slots for its font image, name, description and progress bar,
 * which the constructor leaves unset.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class FontViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView fontImage;
    public TextView nameText;
    public TextView descriptionText;
    public ProgressBar progressBar;

    public FontViewHolder2(View view) {
        super(view);
    }
}
