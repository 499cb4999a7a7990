package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of QuoteSuggestionAdapter; the adapter fills its views.
 */
public final class QuoteViewHolder extends RecyclerView.ViewHolder {
    public TextView quoteText;

    public QuoteViewHolder(View itemView) {
        super(itemView);
    }
}
