package unnamed;

import android.widget.Filter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters the word suggestions of a search box (kind 0 the featured search, 1 the icon picker):
 * the last word typed is the query, and the words holding it (accents ignored) are shown.
 */
public final class SuggestionFilter extends Filter {
    public final SuggestionAdapter adapter;
    public final int kind;

    public SuggestionFilter(SuggestionAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    private static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(Locale.ENGLISH);
    }

    /**
     * The word being typed: the text after the last space.
     */
    private static String lastWord(CharSequence constraint) {
        String text = constraint == null ? "" : constraint.toString().trim();
        int space = text.lastIndexOf(' ');
        return space >= 0 ? text.substring(space + 1) : text;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        String query = lastWord(constraint);
        ArrayList matches = new ArrayList();
        if (!query.isEmpty() && adapter.originalItems != null) {
            String plainQuery = plain(query);
            for (Object item : new ArrayList(adapter.originalItems)) {
                if (item != null && plain(item.toString()).contains(plainQuery)) {
                    matches.add(item);
                }
            }
        }
        results.values = new Object[]{query, matches};
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        Object[] values = (Object[]) results.values;
        adapter.query = (String) values[0];
        adapter.items = (ArrayList) values[1];
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
