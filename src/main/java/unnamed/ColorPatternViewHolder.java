/*
 * Holds the views of one pattern or color cell in a RecyclerView list. Each view is looked up by
 * id once, when the holder is created, so binding code can reuse it. The holder also keeps a
 * reference to its owning PatternAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorPatternViewHolder extends RecyclerView.ViewHolder {

    public final PatternAdapter adapter;
    public final CardView cardMain;
    public final RelativeLayout colorLayout;
    public final RelativeLayout defaultBorderLayout;
    public final ProgressBar progressBar;
    public final ImageView patternImage;
    public final ImageView selectRightImage;

    public ColorPatternViewHolder(final PatternAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        // findViewById returns null for an id the inflated layout lacks, so any of these fields
        // can be null with a different layout.
        this.patternImage = (ImageView)view.findViewById(PatternIdRes.imgPattern);
        this.colorLayout = (RelativeLayout)view.findViewById(PatternIdRes.layColor);
        this.defaultBorderLayout = (RelativeLayout)view.findViewById(PatternIdRes.layDefaultBorder);
        this.selectRightImage = (ImageView)view.findViewById(PatternIdRes.imgSelectRight);
        this.progressBar = (ProgressBar)view.findViewById(PatternIdRes.progressBar);
        this.cardMain = (CardView)view.findViewById(PatternIdRes.layCardMain);
    }
}
