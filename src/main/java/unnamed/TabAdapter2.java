package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Horizontal strip of option tabs for the editor's sub-option panels. Each tab is a TabItem; the
 * tab whose id equals selectedId is drawn highlighted, and a tap selects it and reports it to the
 * listener (a TypedValueListener). The panels that use the strip for other kinds of choices
 * keep their selection in selectedPosition, selectedIndex or checkedValue.
 */
public class TabAdapter2 extends RecyclerView.Adapter<SearchHistoryHolder> {
    public final ArrayList tabList;
    public final Context context;
    public int selectedId = -1;
    public int selectedPosition = 0;
    public int selectedIndex = -1;
    public Object checkedValue;
    public Object listener;
    public Object clickHandler;
    public Object tabSelectionListener;
    public Object itemClickListener;
    public Object clickListener;
    public Object callback;
    // Colour panels: the hex codes of the shown swatches, matched against a picked colour.
    public final ArrayList<String> hexValues = new ArrayList<>();
    // Colour panels: the swatch colour strings and the holder of the panel to tell.
    public final ArrayList colors = new ArrayList();
    public Object listenerAdapter;
    public RecyclerView recyclerView;

    public TabAdapter2(ArrayList tabs, Context context) {
        this.tabList = tabs;
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return tabList == null ? 0 : tabList.size();
    }

    @Override
    public SearchHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout tab = new LinearLayout(parent.getContext());
        tab.setGravity(Gravity.CENTER);
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        tab.setPadding(padding * 2, padding, padding * 2, padding);
        TextView label = new TextView(parent.getContext());
        tab.addView(label);
        SearchHistoryHolder holder = new SearchHistoryHolder(tab);
        holder.historyLayout = tab;
        holder.clearLayout = tab;
        holder.label = label;
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchHistoryHolder holder, int position) {
        TabItem tabItem = (TabItem) tabList.get(position);
        holder.label.setText(tabItem.getText());
        if (tabItem.getId() == selectedId) {
            holder.label.setTextColor(Color.WHITE);
            holder.clearLayout.setBackgroundResource(R.drawable.bg_rounded_tab);
        } else {
            holder.label.setTextColor(Color.DKGRAY);
            holder.clearLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Panels set the tap callback under different names; the click handler reads listener.
        if (listener == null) {
            listener = itemClickListener != null ? itemClickListener
                    : clickListener != null ? clickListener
                    : clickHandler != null ? clickHandler
                    : callback != null ? callback : tabSelectionListener;
        }
        holder.itemView.setOnClickListener(new MultiClickListener(this, position, holder, 0));
    }
}
