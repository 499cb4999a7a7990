package unnamed;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Expandable list of the quote categories of QuoteCategoryData: one row per category, followed by
 * its quotes while the category is expanded. A category click (MultiClickListener mode 2) expands
 * or collapses it; a quote click (QuoteSelectListener) returns the quote.
 */
public final class QuoteCategoryAdapter extends RecyclerView.Adapter {
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_QUOTE = 1;

    public final QuoteCategoryData data;
    public DelegatingCallback listener;
    /** Expanded flag per category index; ExpandableRecyclerView saves and restores it. */
    public SparseBooleanArray expandedGroups = new SparseBooleanArray();

    public QuoteCategoryAdapter(QuoteCategoryData data) {
        this.data = data;
    }

    public final int getQuoteCount(int group) {
        ArrayList<String> quotes = data.quoteByCatList.get(group).getQuote_list();
        return quotes == null ? 0 : quotes.size();
    }

    /** Category and quote index of an adapter row; quote is -1 on a category row. */
    private int[] locate(int position) {
        int row = 0;
        for (int group = 0; group < data.quoteByCatList.size(); group++) {
            if (row == position) {
                return new int[]{group, -1};
            }
            row++;
            if (expandedGroups.get(group)) {
                int count = getQuoteCount(group);
                if (position < row + count) {
                    return new int[]{group, position - row};
                }
                row += count;
            }
        }
        return new int[]{-1, -1};
    }

    @Override
    public final int getItemCount() {
        int count = data.quoteByCatList.size();
        for (int group = 0; group < data.quoteByCatList.size(); group++) {
            if (expandedGroups.get(group)) {
                count += getQuoteCount(group);
            }
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        return locate(position)[1] == -1 ? TYPE_GROUP : TYPE_QUOTE;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            View view = ListUtils.inflate(parent, R.layout.template_expandable_group_item, parent, false);
            ExpandableGroupHolder holder = new ExpandableGroupHolder(view);
            holder.label = view.findViewById(R.id.txtQuoteCategory);
            holder.icon = view.findViewById(R.id.imgQuoteArrow);
            return holder;
        }
        View view = ListUtils.inflate(parent, R.layout.template_expandable_child_item, parent, false);
        QuoteViewHolder holder = new QuoteViewHolder(view);
        holder.quoteText = view.findViewById(R.id.txtQuote);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        Quote quote = data.quoteByCatList.get(at[0]);
        if (holder instanceof ExpandableGroupHolder) {
            ExpandableGroupHolder groupHolder = (ExpandableGroupHolder) holder;
            groupHolder.label.setText(quote.getQuot_category());
            // The arrow points up while expanded, as the expand animation leaves it.
            groupHolder.icon.setRotation(expandedGroups.get(at[0]) ? 180f : 0f);
            groupHolder.itemView.setOnClickListener(new MultiClickListener(this, at[0], groupHolder, 2));
        } else {
            QuoteViewHolder quoteHolder = (QuoteViewHolder) holder;
            quoteHolder.quoteText.setText(quote.getQuote_list().get(at[1]));
            quoteHolder.itemView.setOnClickListener(new QuoteSelectListener(this, at[0], at[1]));
        }
    }
}
