package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of QuoteSuggestionAdapter; the adapter fills its views.
 */
public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public TextView suggestionText;

    public SuggestionViewHolder(View itemView) {
        super(itemView);
    }
}
