/*
 * Holds the views of one "add new" row for a PageSizeAdapter list. They are found once by id when
 * the holder is built, so binding code can reach them without more findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

public final class AddNewViewHolder extends RecyclerView.ViewHolder {
    public final ImageView addNewImage;
    public final MyCardView addNewCard;
    public final MaxHeightLinearLayout clickArea;
    public final ImageView proLabel;
    public final PageSizeAdapter adapter;

    /**
     * Each found view is cast to its widget type, so the row layout needs these ids on matching
     * view classes or construction throws ClassCastException; an id that is absent leaves its
     * field null.
     */
    public AddNewViewHolder(PageSizeAdapter pageSizeAdapter, View view) {
        super(view);
        this.adapter = pageSizeAdapter;
        this.addNewImage = (ImageView) view.findViewById(R.id.addNewImg);
        this.addNewCard = (MyCardView) view.findViewById(R.id.layoutAddNew);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layAdd);
        this.clickArea = (MaxHeightLinearLayout) view.findViewById(R.id.clickViewAddNew);
        this.proLabel = (ImageView) view.findViewById(R.id.proLabelAdd);
    }
}
