/*
 * RecyclerView adapter with two modes fixed by the constructor used. Mode 0 lists the quote
 * strings of a QuoteCategoryData in expandable-child rows whose clicks go to a ClickDispatcher.
 * Mode 1 lists suggestion strings from an ArrayList<String> held in the public data field, hiding
 * rows whose text is null or empty. Every override switches on mode, so data must hold the type
 * that matches it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class QuoteSuggestionAdapter extends RecyclerView.Adapter {


    /**
     * Mode 0: data is a QuoteCategoryData, and getItemCount reads its quoteList directly, so a
     * null argument would make item counting fail.
     */
    public QuoteSuggestionAdapter(QuoteCategoryData data) {
        this.data = data;
        this.mode = 0;

    }

    /**
     * Mode 1: data starts null and must be assigned an ArrayList<String> from outside; until then
     * the adapter reports zero items.
     */
    public QuoteSuggestionAdapter() {
        this.mode = 1;
    }

    public final int mode;
    /**
     * Declared as Object and cast at each use, so a value whose type does not match mode throws
     * ClassCastException when the list counts or binds rows.
     */
    public Object data;

    @Override
    public int getItemCount() {
        int count = 0;
        switch (mode) {

            case 0: {
                count = ((QuoteCategoryData) data).quoteList.size();
                break;
            }
            // For a null or empty list the early return is skipped and count stays 0, so the list
            // shows nothing rather than failing.
            default: {
                ArrayList<String> suggestions = (ArrayList<String>) data;
                if (suggestions != null && suggestions.size() > 0) {
                    return suggestions.size();
                }
            }
        }
        return count;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                QuoteViewHolder quoteViewHolder = (QuoteViewHolder) holder;
                final String quote = ((QuoteCategoryData) data).quoteList.get(position);
                quoteViewHolder.quoteText.setText(quote);


                // A new ClickDispatcher is attached on every bind and carries code 16, this
                // adapter and the quote string for this position, so a recycled row always reports
                // its current quote.
                quoteViewHolder.itemView.setOnClickListener(new ClickDispatcher(16, this, quote));

                break;

            }
            default: {
                String suggestion = null;
                if (holder instanceof SuggestionViewHolder) {
                    SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
                    if (suggestionViewHolder != null) {
                        ArrayList<String> suggestions = (ArrayList<String>) data;
                        // A position past the list end or holding a null or empty string leaves
                        // suggestion null, and the row is then set to GONE instead of showing
                        // blank text.
                        if (suggestions != null && position < suggestions.size() && suggestions.get(position) != null && !suggestions.get(position).isEmpty()) {
                            suggestion = suggestions.get(position);
                        }
                        if (suggestionViewHolder.itemView != null) {
                            if (suggestion != null) {
                                suggestionViewHolder.itemView.setVisibility(View.VISIBLE);
                                suggestionViewHolder.suggestionText.setText(suggestion);
                            } else {
                                suggestionViewHolder.itemView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    }

                }

                // Reached only when the holder is not a SuggestionViewHolder; such a row is hidden
                // so it never shows stale content.
                if (holder != null) {
                    if (holder.itemView != null) {
                        holder.itemView.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // Quote rows inflate template_expandable_child_item and keep a reference to
                // txtQuote so binding does not repeat the lookup.
                final View itemView = ListUtils.inflate(parent, R.layout.template_expandable_child_item, parent, false);
                final QuoteViewHolder quoteViewHolder = new QuoteViewHolder(itemView);
                quoteViewHolder.quoteText = itemView.findViewById(R.id.txtQuote);
                return quoteViewHolder;
            }
            default: {
                // Suggestion rows use a separate layout from ModuleLayout and keep their
                // txtSuggestion view in the holder.
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(ModuleLayout.item_hope_rate_suggestion, parent, false);
                SuggestionViewHolder suggestionViewHolder = new SuggestionViewHolder(v);
                suggestionViewHolder.suggestionText = v.findViewById(ModuleId.txtSuggestion);
                return suggestionViewHolder;
            }
        }
    }
}
