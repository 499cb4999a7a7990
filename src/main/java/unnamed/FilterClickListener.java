/*
 * Click handler that, when the adapter's query is not empty, sends the query and the text of the
 * held TextView to SuggestionAdapter.applyIconSuggestion. Kinds 0 and 1 pass 0 as the last
 * argument and any other kind passes 1. Kinds other than 0 skip the call when the TextView is
 * null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class FilterClickListener implements View.OnClickListener {
    public final SuggestionAdapter presenter;
    public final TextView textView;
    public final int kind;

    public FilterClickListener(SuggestionAdapter suggestionAdapter, TextView textView, int i) {
        this.kind = i;
        this.presenter = suggestionAdapter;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SuggestionAdapter suggestionAdapter = this.presenter;
                // An empty query makes every kind do nothing. The query must not be null, because
                // isEmpty is called on it directly.
                if (!suggestionAdapter.query.isEmpty()) {
                    // Kind 0 reads the view without a null check, so it needs a non-null TextView.
                    String text = this.textView.getText().toString();
                    SuggestionAdapter.applyIconSuggestion(suggestionAdapter, suggestionAdapter.query, text, 0);
                    return;
                }
                return;
            case 1:
                SuggestionAdapter suggestionAdapter2 = this.presenter;
                if (!suggestionAdapter2.query.isEmpty()) {
                    TextView textView = this.textView;
                    if (textView != null) {
                        String suggestion = textView.getText().toString();
                        SuggestionAdapter.applyIconSuggestion(suggestionAdapter2, suggestionAdapter2.query, suggestion, 0);
                        return;
                    }
                    return;
                }
                return;
            default:
                SuggestionAdapter suggestionAdapter3 = this.presenter;
                if (!suggestionAdapter3.query.isEmpty()) {
                    TextView textView2 = this.textView;
                    if (textView2 != null) {
                        String suggestion = textView2.getText().toString();
                        SuggestionAdapter.applyIconSuggestion(suggestionAdapter3, suggestionAdapter3.query, suggestion, 1);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
