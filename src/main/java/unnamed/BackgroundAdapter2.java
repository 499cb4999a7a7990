package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nra.productmarketingmaker.R;

import java.util.List;

/**
 * List of texture (or pattern) images given by name or url. The selected one is marked; a tap
 * reports the name to the listener (a StringCallback) through ItemClickListener4. The last entry
 * "-14" is the custom-texture button, shown with the edit icon.
 */
public final class BackgroundAdapter2 extends RecyclerView.Adapter {
    public static final String CUSTOM_ENTRY = "-14";
    public final Activity activity;
    public final List items;
    // One listener object; click handlers read it as listener, callback or holder.
    public final Object listener;
    public final Object callback;
    public final Object holder;
    public int selectedPosition = -1;
    public int selectedIndex = -1;
    public String selectedItem = "";

    public BackgroundAdapter2(Activity activity, List items, Object listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.callback = listener;
        this.holder = listener;
    }

    /** Marks the entry equal to name; an empty or unknown name marks none. */
    public void setSelectedTexture(String name) {
        selectedItem = name == null ? "" : name;
        selectedPosition = selectedIndex = items.indexOf(selectedItem);
    }

    public void setSelectedItem(String name) {
        setSelectedTexture(name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_texture, parent, false);
        return new TextureViewHolder2(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextureViewHolder2 holder = (TextureViewHolder2) viewHolder;
        String name = (String) items.get(position);
        boolean custom = CUSTOM_ENTRY.equals(name);
        holder.textureEditButton.setVisibility(custom ? View.VISIBLE : View.GONE);
        holder.textureImage.setVisibility(custom ? View.GONE : View.VISIBLE);
        if (!custom && AppUtils.isContextValid(activity)) {
            // Names without a scheme are files in the assets.
            String source = name.contains("://") ? name : "file:///android_asset/" + name;
            Glide.with(activity).load(source).into(holder.textureImage);
        }
        holder.colorLayout.setBackgroundResource(position == selectedPosition
                ? R.drawable.select_bkg_scale_border : 0);
        // Any kind ItemClickListener4 has no case for hands the name to a StringCallback.
        holder.itemView.setOnClickListener(new ItemClickListener4(position, -1, this));
    }
}
