/*
 * Click listener for one quote cell, identified by a category index and a quote index within that
 * category. On click it goes through the owning adapter's listener to its QuoteCategoryData target
 * and looks up the quote text. It then returns that text to the calling activity as the extra
 * "selected_quote" with RESULT_OK and finishes that activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class QuoteSelectListener implements View.OnClickListener {

    public final QuoteCategoryAdapter owner;
    public final int categoryIndex;
    public final int quoteIndex;

    public QuoteSelectListener(QuoteCategoryAdapter quoteCategoryAdapter, int quoteCategoryPosition, int quotePos) {

        this.owner = quoteCategoryAdapter;
        this.categoryIndex = quoteCategoryPosition;
        this.quoteIndex = quotePos;
    }

    @Override
    public void onClick(View view) {

        // Without a listener the click does nothing. The listener's target is cast to
        // QuoteCategoryData, so a different target type would throw ClassCastException.
        if (owner.listener != null) {

            DelegatingCallback qWrapper = owner.listener;

            // Each step of the lookup is checked for null, and the quote must also be non-empty.
            // If any check fails, the click is ignored and the activity stays open.
            if (((QuoteCategoryData) qWrapper.target).quoteByCatList != null &&
                    ((QuoteCategoryData) qWrapper.target).quoteByCatList.get(categoryIndex) != null &&
                    ((QuoteCategoryData) qWrapper.target).quoteByCatList.get(categoryIndex).getQuote_list() != null &&
                    ((QuoteCategoryData) qWrapper.target).quoteByCatList.get(categoryIndex).getQuote_list().get(quoteIndex) != null &&
                    ((QuoteCategoryData) qWrapper.target).quoteByCatList.get(categoryIndex).getQuote_list().get(quoteIndex).length() > 0) {
                {
                    Intent i = new Intent();
                    i.putExtra("selected_quote", ((QuoteCategoryData) qWrapper.target).quoteByCatList.get(categoryIndex).getQuote_list().get(quoteIndex));
                    ((QuoteCategoryData) qWrapper.target).baseActivity.setResult(Activity.RESULT_OK, i);
                    ((QuoteCategoryData) qWrapper.target).baseActivity.finish();
                }
            }
        }
    }
}
