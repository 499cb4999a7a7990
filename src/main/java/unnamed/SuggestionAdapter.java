/*
 * Feeds search suggestions to an AutoCompleteTextView in one of two modes chosen by kind: 0 draws
 * card_search_suggestion rows, and any other value draws icon-picker rows. The strings shown come
 * from items, not from the list passed to the ArrayAdapter constructor, so items, inflater and
 * query must be assigned before the adapter is drawn. Each row paints the part matching query
 * black and carries click listeners. The static apply methods write a chosen suggestion back into
 * textView in place of the last occurrence of the query, and when source is 0 they pass the new
 * text to the screen held in listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.nra.productmarketingmaker.R;
import com.ui.activity.HomeFeaturedSearchActivity;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SuggestionAdapter extends ArrayAdapter implements Filterable {

    public LayoutInflater inflater;

    public AutoCompleteTextView textView;

    /**
     * Text whose match is coloured in each row. It is compared case-insensitively and must be
     * non-null, since getView calls isEmpty on it.
     */
    public String query;
    /**
     * Set by both apply methods; only the value 0 makes them forward the new text to the listener.
     */
    public int source;
    /**
     * Current suggestions, read by getCount, getItem and getView; entries are cast to String.
     */
    public ArrayList items;
    public ArrayList originalItems;
    /**
     * Built on the first getFilter call and reused after that.
     */
    public Filter filter;
    /**
     * Must be the search screen for applySuggestion and the icon-picker screen for
     * applyIconSuggestion, since each method casts it to that activity type.
     */
    public Object listener;
    /**
     * 0 selects the search layout and filter mode 0; any other value selects the icon-picker
     * layout and filter mode 1.
     */
    public final int kind;

    public SuggestionAdapter(Context context,
                             int resource,
                             int textViewResourceId,
                             List objects,
                             int kind) {

        // objects goes to ArrayAdapter, but this class's overrides read items instead.
        super(context, resource, textViewResourceId, objects);

        this.kind = kind;
    }

    public static void applySuggestion(SuggestionAdapter adapter, String query, String suggestion, int source) {

        try {
            // A null argument throws NullPointerException here, which the outer catch prints.
            if (suggestion.isEmpty() || query.isEmpty() || adapter.textView == null) {
                return;
            }
            adapter.source = source;
            String content = adapter.textView.getText().toString();
            // lastIndexOf picks the last occurrence: with text "red car red" and query "red", only
            // the second "red" is replaced. An absent query gives -1, which makes replace throw
            // and sends control to the fallback below.
            int startIndex = content.lastIndexOf(query);
            String queriedText;

            try {
                queriedText = new StringBuilder(content).replace(startIndex, (startIndex + query.length()), suggestion).toString();
            } catch (Exception e) {
                e.toString();
                // query not found in the current text: fall back to the suggestion alone
                queriedText = suggestion;
            }
            if (queriedText == null || queriedText.isEmpty()) {
                return;
            }
            adapter.textView.setText(queriedText);
            // Example: "red" at index 4 replaced by "rose" puts the caret at 8. In the fallback
            // path startIndex is -1, so it is taken as 0 and the caret lands at the suggestion's end.
            adapter.textView.setSelection(Math.max(startIndex, 0) + suggestion.length());
            adapter.textView.dismissDropDown();

            SearchSuggestionListener callback = (SearchSuggestionListener) adapter.listener;

            // The listener receives the whole rewritten field text, not just the suggestion.
            if (callback != null && adapter.source == 0) {
                HomeFeaturedSearchActivity activity = (HomeFeaturedSearchActivity) callback;
                String trimText = queriedText;
                activity.applySearchQuery(trimText);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void applyIconSuggestion(SuggestionAdapter adapter, String query, String suggestion, int source) {

        // Unlike applySuggestion, this method has no outer catch, so an exception from the text
        // view or a wrong listener type reaches the caller.
        if (suggestion == null || suggestion.isEmpty() || query == null || query.isEmpty() || adapter.textView == null) {
            return;
        }
        adapter.source = source;
        String currentText = adapter.textView.getText().toString();

        // An empty field returns here, whereas applySuggestion would fill an empty field with the
        // suggestion through its fallback.
        if (currentText == null || currentText.isEmpty()) {
            return;
        }

        int start = currentText.lastIndexOf(query);
        String adjustedSuggestion;

        try {
            adjustedSuggestion = new StringBuilder(currentText).replace(start, (query.length() + start), suggestion).toString();
        } catch (Exception e) {
            adjustedSuggestion = suggestion;
        }

        if (adjustedSuggestion != null && !adjustedSuggestion.isEmpty()) {

            adapter.textView.setText(adjustedSuggestion);
            // With the fallback path start is -1, so it is taken as 0, giving a caret at the end
            // of the suggestion.
            adapter.textView.setSelection(Math.max(start, 0) + suggestion.length());
            adapter.textView.dismissDropDown();

            IconPickerCallback callback = (IconPickerCallback) adapter.listener;

            if (callback != null && adapter.source == 0) {

                ObIconsPickerIconsActivity activity = (ObIconsPickerIconsActivity) callback;
                String trimmedText = adjustedSuggestion;

                if (!trimmedText.isEmpty()) {
                    // After searching, the activity's own input dropdown is closed and the soft
                    // keyboard is hidden.
                    activity.searchIcons(trimmedText);
                    if (activity.searchInput != null) {
                        activity.searchInput.dismissDropDown();
                    }
                    ScreenUtils.hideKeyboard(activity);
                }
            }
        }
    }

    @Override
    public int getCount() {

        // Both kinds count items the same way; a null items throws.
        switch (this.kind) {

            case 0:
                return this.items.size();

            default:
                return this.items.size();
        }

    }

    @Override
    public Filter getFilter() {

        // The filter is created on the first call with the mode matching kind, then kept for later
        // calls.
        switch (this.kind) {

            case 0:
                if (filter == null) {
                    filter = new SuggestionFilter(this, 0);
                }
                return this.filter;

            default:
                if (filter == null) {
                    filter = new SuggestionFilter(this, 1);
                }
                return this.filter;
        }
    }

    @Override
    public Object getItem(int position) {

        switch (this.kind) {

            case 0:
                // Both kinds return the entry with the same String cast.
                return (String) this.items.get(position);

            default:
                return (String) this.items.get(position);
        }
    }

    @Override
    public View getView(int index,
                        View cachedView,
                        ViewGroup parent) {

        switch (this.kind) {

            case 0:

                CharSequence word = (String) this.items.get(index);

                // A recycled row is reused as is. A new one is inflated without a parent, so its
                // root layout parameters from XML are not applied.
                if(cachedView == null) {
                    cachedView = this.inflater.inflate(R.layout.card_search_suggestion, null);
                }

                /* suggestion card layout */
                LinearLayout laySearch = cachedView.findViewById(R.id.laySearch);

                /* suggestion word */
                TextView suggestionWord = cachedView.findViewById(R.id.suggestion_word);

                /* left arrow button next to word */
                ImageView leftArrow = cachedView.findViewById(R.id.left_arrow);

                ImageView suggestionSearchIcon = cachedView.findViewById(com.karumi.dexter.R.id.icon);

                // Text and click wiring happen only when both the card and the word view are
                // found.
                if (laySearch != null && suggestionWord != null) {

                    // With an empty query, setText is not called, so a reused row keeps the word
                    // it showed before.
                    if (!this.query.isEmpty()) {

                        if (!this.query.isEmpty()) {

                            // Matching runs on a copy with accents removed. NFD splits "é" into
                            // "e" plus a combining mark and the regex drops the mark, so query
                            // "cafe" finds "Café" at index 0. The found index is then applied to
                            // the original word.
                            String searchWord = Normalizer.normalize(word, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                            int index2 = searchWord.toLowerCase(Locale.ENGLISH).indexOf(this.query.toLowerCase(Locale.ENGLISH));

                            if (index2 >= 0) {

                                // The word is wrapped so a span can be attached; without a match,
                                // the plain String is shown.
                                word = new SpannableString(word);

                                try {

                                    // The stripped copy can differ in length from word, so both
                                    // ends are clamped to word's length. For "Café" with query
                                    // "caf", the span covers 0 to 3. An empty or inverted range
                                    // gets no span.
                                    int startIndex = Math.min(index2, word.length());
                                    int endIndex = Math.min((this.query.length() + index2), word.length());

                                    if (word.length() >= endIndex && word.length() > startIndex && startIndex < endIndex) {
                                        ((Spannable) word).setSpan(new ForegroundColorSpan(Color.BLACK), startIndex, endIndex, 33);
                                    }
                                } catch (Throwable ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        suggestionWord.setText(word);
                    }

                    // The row gets listener mode 0 and the arrow gets mode 1, both with the word's
                    // TextView.
                    laySearch.setOnClickListener(new TextSaveClickListener(this, suggestionWord, 0));
                }

                if (leftArrow != null) {
                    leftArrow.setOnClickListener(new TextSaveClickListener(this, suggestionWord, 1));
                }
                return cachedView;

            default:

                CharSequence _word = (String) this.items.get(index);
                // Each row drawn in this mode logs its word at debug level.
                Log.d("item", "" + _word);
                ImageView ivArrow;

                if (cachedView == null) {
                    // Uses the same recycling as the kind 0 branch, with the icon-picker row
                    // layout.
                    cachedView = this.inflater.inflate(IconPickerLayouts.ob_iconspicker_card_search_suggestion, null);
                }

                TextView filterWord = cachedView.findViewById(IconPickerIds.text_SuggestionWord);
                ivArrow = cachedView.findViewById(IconPickerIds.image_LeftArrow);

                ImageView ivSearch = cachedView.findViewById(IconPickerIds.image_SearchIcon);
                LinearLayout linear = cachedView.findViewById(IconPickerIds.linear_SuggestionWord);

                if (filterWord != null) {

                    if (!this.query.isEmpty()) {

                        if (!this.query.isEmpty()) {

                            String searchWord = Normalizer.normalize(_word, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                            int index3 = searchWord.toLowerCase(Locale.ENGLISH).indexOf(this.query.toLowerCase(Locale.ENGLISH));

                            if (index3 >= 0) {

                                _word = new SpannableString(_word);

                                int start = Math.min(index3, _word.length());
                                int end = Math.min(index3 + this.query.length(), _word.length());

                                if (_word.length() >= end && _word.length() > start && start < end) {
                                    ((Spannable) _word).setSpan(new ForegroundColorSpan(Color.BLACK), start, end, 33);
                                }
                            }
                        }

                        filterWord.setText(_word);
                    }

                    // In this branch three targets get a FilterClickListener: the row with mode 0,
                    // the search icon with 1 and the arrow with 2.
                    linear.setOnClickListener(new FilterClickListener(this, filterWord, 0));
                }

                if (ivSearch != null) {
                    ivSearch.setOnClickListener(new FilterClickListener(this, filterWord, 1));
                }

                if (ivArrow != null) {
                    ivArrow.setOnClickListener(new FilterClickListener(this, filterWord, 2));
                }
                return cachedView;

        }
    }
}
