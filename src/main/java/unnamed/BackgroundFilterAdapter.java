package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.List;

/**
 * Filter list of BackgroundFilterFragment: one card per filter with its rendered preview and name.
 * A tap on a new filter goes to clickListener; a tap on the selected one unchecks it through
 * itemListener.
 */
public final class BackgroundFilterAdapter extends RecyclerView.Adapter {
    public Context context;
    public ImageLoader imageLoader;
    public List<FilterResponse.FilterItem> items;
    public ItemClickListener clickListener;
    public ItemClickListener itemListener;
    public int selectedIndex = -1;
    public int previousIndex = -1;
    /** Id of the filter shown selected; TabClickListener compares tab ids with it. */
    public Integer selectedTabId;
    public TabSelectListener tabSelectListener;

    /** Marks the filter with this id as selected (-1 or null: none). */
    public final void setSelectedId(Integer id) {
        this.selectedTabId = id;
        this.previousIndex = this.selectedIndex;
        this.selectedIndex = -1;
        if (id == null || this.items == null) {
            return;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i) != null && id.equals(this.items.get(i).getId())) {
                this.selectedIndex = i;
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerPreviewViews(ListUtils.inflate(parent, R.layout.filter_card_sticker_tools, null));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerPreviewViews views = (StickerPreviewViews) holder;
        FilterResponse.FilterItem item = this.items.get(position);
        views.titleText.setText(item.getName());
        views.progressBar.setVisibility(View.GONE);
        if (item.getFilterBitmap() != null) {
            views.previewView.setImageBitmap(item.getFilterBitmap());
        }
        boolean selected = position == this.selectedIndex;
        views.previewFrame.setBackgroundResource(selected ? R.drawable.select_bkg_pattern_border : R.drawable.select_bkg_pattern_border_white);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            if (at == this.selectedIndex) {
                if (this.itemListener != null) {
                    this.itemListener.onItemChecked(at, Boolean.FALSE);
                }
            } else if (this.clickListener != null) {
                this.clickListener.onItemClick(at, this.items.get(at));
            }
        });
    }
}
