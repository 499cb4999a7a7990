package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Font family list of the editor's font panel: one row per family, shown in the family's own
 * typeface; a null entry is the empty footer at the end. A tap hands the family's first font to the
 * listener.
 */
public class FontFamilyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_FONT = 0;
    private static final int VIEW_LOADING = 1;

    public final EditorGlobals host;
    public final Activity activity;
    public final ArrayList<FontCatalog> items;
    public final RecyclerView recyclerView;
    public PlayerListener listener;
    // Handles a click of the font button; itself unless another list is set.
    public FontFamilyListAdapter presenter;

    public FontFamilyListAdapter(EditorGlobals host, Activity activity, ArrayList<FontCatalog> items, RecyclerView recyclerView) {
        this.host = host;
        this.activity = activity;
        this.items = items;
        this.recyclerView = recyclerView;
        this.presenter = this;
    }

    /**
     * The font button was tapped: the font list is scrolled back to its start.
     */
    public void handleClick() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? VIEW_LOADING : VIEW_FONT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_LOADING) {
            // The list is filled at once (populateFontList), so its footer has nothing to wait for.
            View footer = new View(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        TextView row = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(18f);
        // A family a row, side by side in the horizontal list.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontCatalog family = items.get(position);
        if (family == null) {
            return;
        }
        TextView row = (TextView) holder.itemView;
        row.setText(family.getName());
        String fontPath = firstFontPath(family);
        row.setTypeface(host != null && fontPath != null ? host.loadTypeface(fontPath) : Typeface.DEFAULT);
        row.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                String path = firstFontPath(family);
                listener.onFontChanged(adapterPosition, path, host != null && path != null ? host.loadTypeface(path) : Typeface.DEFAULT);
            }
        });
    }

    private static String firstFontPath(FontCatalog family) {
        if (family.getFontList() == null || family.getFontList().isEmpty()) {
            return null;
        }
        return family.getFontList().get(0).getFontUrl();
    }
}
