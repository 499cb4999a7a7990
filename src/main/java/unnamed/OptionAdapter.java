/*
 * Shows a horizontal strip of text rows, one per TabItem or OptionItem, and highlights the row
 * whose id equals selectedId. Each row is built in code as a padded LinearLayout holding a
 * TextView. Binding sets the text and highlight and routes taps to onRowClick. A tap stores the
 * tapped id, passes the row to whichever listener field is set, and rebinds all rows so the
 * highlight moves.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Horizontal strip of sub-option tabs (TabItem or OptionItem rows). The row whose id equals
 * selectedId is highlighted; a tap selects the row and hands it to the listener that the panel set:
 * a TypedValueListener for tab rows, an ItemClickListener for option rows.
 */
public class OptionAdapter extends RecyclerView.Adapter<SearchHistoryHolder> {
    public final ArrayList items;
    public final Context context;
    /**
     * Starts at -1, so no row is highlighted unless an item's id is -1.
     */
    public int selectedId = -1;
    public Object onItemClickListener;
    public Object itemClickListener;
    public Object callback;

    public OptionAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
    }

    private static int idOf(Object item) {
        return item instanceof TabItem ? ((TabItem) item).getId() : ((OptionItem) item).getId();
    }

    private static String textOf(Object item) {
        return item instanceof TabItem ? ((TabItem) item).getText() : ((OptionItem) item).getText();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public SearchHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER);
        // 8 dp in pixels; at density 2.0 this gives 16 px top and bottom and 32 px at the sides.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding * 2, padding, padding * 2, padding);
        TextView label = new TextView(parent.getContext());
        row.addView(label);
        SearchHistoryHolder holder = new SearchHistoryHolder(row);
        // Both layout fields point at the row itself, so the highlight background covers the whole
        // row.
        holder.historyLayout = row;
        holder.clearLayout = row;
        holder.label = label;
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchHistoryHolder holder, int position) {
        Object item = items.get(position);
        holder.label.setText(textOf(item));
        // Compares ids rather than positions.
        if (idOf(item) == selectedId) {
            holder.label.setTextColor(Color.WHITE);
            holder.clearLayout.setBackgroundResource(R.drawable.bg_rounded_tab);
        } else {
            holder.label.setTextColor(Color.DKGRAY);
            holder.clearLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // onRowClick reads the holder's current position at tap time, not the position captured at
        // bind time.
        holder.itemView.setOnClickListener(v -> onRowClick(holder, item));
    }

    /**
     * Selects the row, then tells the panel.
     */
    public final void onRowClick(SearchHistoryHolder holder, Object item) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        selectedId = idOf(item);
        // itemClickListener wins when both are set; callback is not read here.
        Object listener = itemClickListener != null ? itemClickListener : onItemClickListener;
        // OptionItem extends TabItem, so option rows also reach a TypedValueListener.
        if (item instanceof TabItem && listener instanceof TypedValueListener) {
            ((TypedValueListener) listener).onTypedValue(position, (TabItem) item);
        } else if (listener instanceof ItemClickListener) {
            ((ItemClickListener) listener).onItemClick(position, item);
        }
        // A full rebind redraws both the old and the new highlighted row.
        notifyDataSetChanged();
    }
}
