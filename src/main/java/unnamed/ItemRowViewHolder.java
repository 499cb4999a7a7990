/*
 * The constructor looks up every child view by id once, so binding code reads the fields instead
 * of searching the row again. Each field is null when its id is missing from the inflated layout,
 * so the layout must contain all thirteen ids.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

/**
 * Row of the saved designs list (DesignItemAdapter mode 2). It looks up its own views; the size
 * and ratio views fit the card to the screen width and to the design's aspect ratio.
 */
public final class ItemRowViewHolder extends RecyclerView.ViewHolder {
    /**
     * The owning adapter, fixed at construction so the row can reach its state.
     */
    public final DesignItemAdapter adapter;
    public MaxHeightLinearLayout sizeBinder;
    public MyCardView ratioBinder;
    public CardView card;
    public ImageView thumbnail;
    public ProgressBar loadingView;
    public TextView title;
    public ImageView exportBadge;
    public View unavailableOverlay;
    public View imageLayout;
    public ImageView imageView;
    public View placeholder;
    public ImageView freeBadge;
    public ImageView selectButton;

    public ItemRowViewHolder(DesignItemAdapter adapter, View itemView) {
        // The superclass must receive itemView first, because every lookup below searches inside
        // it.
        super(itemView);
        this.adapter = adapter;
        sizeBinder = itemView.findViewById(R.id.layMainDesign);
        ratioBinder = itemView.findViewById(R.id.layDesignRatio);
        card = itemView.findViewById(R.id.cardDesign);
        thumbnail = itemView.findViewById(R.id.imgDesign);
        loadingView = itemView.findViewById(R.id.progressDesign);
        title = itemView.findViewById(R.id.txtDesignPages);
        exportBadge = itemView.findViewById(R.id.imgDesignExported);
        // Typed as a plain View, so the layout may use any view class for this overlay and for the
        // image layout and placeholder.
        unavailableOverlay = itemView.findViewById(R.id.layDesignUnavailable);
        imageLayout = itemView.findViewById(R.id.layDesignImage);
        imageView = itemView.findViewById(R.id.imgDesignIcon);
        placeholder = itemView.findViewById(R.id.layDesignPlaceholder);
        freeBadge = itemView.findViewById(R.id.imgDesignFree);
        selectButton = itemView.findViewById(R.id.btnDesignSelect);
    }
}
