/*
 * Click listener that passes a text view's current text, along with the adapter's query, to
 * SuggestionAdapter.applySuggestion. Mode 0 passes 0 as the last argument and every other mode
 * passes 1. Nothing happens when the query is empty or the text view is null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextSaveClickListener implements View.OnClickListener {
    public final int mode;
    public final SuggestionAdapter owner;
    public final TextView textView;

    public TextSaveClickListener(SuggestionAdapter suggestionAdapter, TextView textView, int i) {
        this.mode = i;
        this.owner = suggestionAdapter;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SuggestionAdapter suggestionAdapter = this.owner;
                // The empty-query check comes first, so the text view is not read at all for an
                // empty query.
                if (suggestionAdapter.query.isEmpty()) {
                    return;
                }
                TextView textView = this.textView;
                if (textView != null) {
                    String text = textView.getText().toString();
                    SuggestionAdapter.applySuggestion(suggestionAdapter, suggestionAdapter.query, text, 0);
                    return;
                }
                return;
            default:
                SuggestionAdapter owner = this.owner;
                if (owner.query.isEmpty()) {
                    return;
                }
                TextView textView2 = this.textView;
                if (textView2 != null) {
                    String text = textView2.getText().toString();
                    SuggestionAdapter.applySuggestion(owner, owner.query, text, 1);
                    return;
                }
                return;
        }
    }
}
