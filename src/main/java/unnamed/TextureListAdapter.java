package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Text theme strip: one sample image per theme of text_theme.json. A tap on a sample applies its
 * theme through ThemeClickListener; the null first row and the "-14" last row carry no theme.
 */
public final class TextureListAdapter extends RecyclerView.Adapter<TextureListAdapter.ThemeHolder> {
    public static final String MORE_ENTRY = "-14";
    public ArrayList items = new ArrayList();
    /** The click callback; its target is the theme fragment. */
    public ViewCallbackAdapter clickListener;
    /** The same callback, under the name the theme click handler reads. */
    public ViewCallbackAdapter callback;
    public ImageLoader2 imageLoader;

    public static final class ThemeHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ThemeHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.textureImage);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_texture, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        callback = clickListener;
        String item = (String) items.get(position);
        boolean theme = item != null && !MORE_ENTRY.equals(item);
        holder.image.setVisibility(theme ? View.VISIBLE : View.INVISIBLE);
        if (theme && imageLoader != null) {
            // Names without a scheme are loaded from the assets.
            imageLoader.loadImageSimple(holder.image, item, null);
        }
        // Mode 1 applies the tapped theme; mode 0 only reads the row.
        holder.itemView.setOnClickListener(new ThemeClickListener(this, position, theme ? 1 : 0));
    }
}
