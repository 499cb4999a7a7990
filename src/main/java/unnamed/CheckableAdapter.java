/*
 * Rows are drawn from items and the shared selectedName. onBindViewHolder compares each row's
 * filter name with selectedName to choose its checked look. Taps on either kind of row call
 * select, which stores the new choice and rebinds the whole list so the previous check goes away.
 * Both row kinds inflate the same card layout and differ only in what onBindViewHolder puts into
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * A list with one checked entry. Kind 1 is the editor's filter strip: row 0 (a null item) is
 * "none", the other rows are FilterItems labelled from filterNames; a tap checks the row and
 * reports its filter name to clickListener, a tap on "none" clears it through itemCheckListener.
 */
public final class CheckableAdapter extends RecyclerView.Adapter {
    public static final int VIEW_NONE = 0;
    public static final int VIEW_ITEM = 1;

    public final int kind;
    public Context context;
    public ImageLoader2 imageLoader;
    public ArrayList items = new ArrayList();
    public String[] filterNames = new String[0];
    public ItemClickListener clickListener;
    public ItemClickListener itemCheckListener;
    public ItemClickListener listener;
    public TabSelectListener tabListener;
    public int selectedPosition = -1;
    // Name (key) of the checked entry; empty when none is checked.
    public String selectedName = "";
    public String selectedKey = "";
    public String selectedValue;
    public String selectedTab;
    public String checkedValue;

    public CheckableAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the "none" row. onCreateViewHolder ignores viewType, so the type only
        // keeps the two kinds apart when holders are recycled.
        return items.get(position) == null ? VIEW_NONE : VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ListUtils.inflate(parent, R.layout.filter_card_sticker_tools, null);
        TabViewHolderSecond holder = new TabViewHolderSecond(view);
        holder.image = view.findViewById(R.id.stickerThumb);
        holder.progressBar = view.findViewById(R.id.progressBar);
        holder.itemContainer = view.findViewById(R.id.borderlayout);
        holder.overlay = view.findViewById(R.id.opacityBar);
        holder.titleText = view.findViewById(R.id.txtFilterName);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TabViewHolderSecond holder = (TabViewHolderSecond) viewHolder;
        // These are hidden on every bind because a holder may be reused from another row.
        holder.progressBar.setVisibility(View.GONE);
        holder.overlay.setVisibility(View.GONE);
        Object item = items.get(position);
        boolean checked;
        if (item == null) {
            holder.image.setImageResource(R.drawable.er_ic_reset_all);
            holder.titleText.setText(R.string.bg_border_off);
            // The none row shows as checked while no name is selected, including after its own tap
            // calls select(position, "").
            checked = selectedName == null || selectedName.isEmpty();
            // itemCheckListener hears (-1, TRUE) before select clears selectedName and rebinds the
            // list.
            holder.itemView.setOnClickListener(v -> {
                if (itemCheckListener != null) {
                    itemCheckListener.onItemChecked(-1, Boolean.TRUE);
                }
                select(position, "");
            });
        } else {
            FilterItem filterItem = (FilterItem) item;
            String name = filterItem.getFilterName();
            if (filterItem.getImgId() > 0) {
                holder.image.setImageResource(filterItem.getImgId());
            }
            // Row 0 is "none", so the label of row i is filterNames[i - 1].
            if (position - 1 < filterNames.length) {
                // For example, items [null, A, B] with filterNames {"Warm", "Cool"} labels row 2
                // with filterNames[1], "Cool". The guard skips any label past the end of the
                // array.
                holder.titleText.setText(filterNames[position - 1]);
            }
            checked = name != null && name.equals(selectedName);
            holder.itemView.setOnClickListener(v -> {
                // select runs before clickListener, so the new choice is already stored when the
                // listener receives the position and name.
                select(position, name);
                if (clickListener != null) {
                    clickListener.onItemClick(position, name);
                }
            });
        }
        // Resource id 0 removes the border background from an unchecked row.
        holder.itemContainer.setBackgroundResource(checked ? R.drawable.select_bkg_pattern_border : 0);
        holder.titleText.setBackgroundResource(checked ? R.drawable.bg_filter_text_selected : R.drawable.bg_filter_text);
    }

    /**
     * Stores the choice in selectedPosition, selectedName and selectedKey. notifyDataSetChanged
     * then rebinds every row, so only rows whose name equals the new one look checked, and an
     * empty name checks the none row.
     */
    public void select(int position, String name) {
        selectedPosition = position;
        selectedName = name;
        selectedKey = name;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        ImageView image = ((TabViewHolderSecond) viewHolder).image;
        if (imageLoader != null && image != null) {
            imageLoader.clearImage(image);
        }
    }
}
