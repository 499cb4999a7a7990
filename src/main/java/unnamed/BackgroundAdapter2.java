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
 * List of texture (or pattern) images given by name or url, for a listener that is both a
 * StringCallback and a HostCallback. Row 0 (null) is "off", the last entry "-14" opens the
 * pattern picker (shown with the add icon), and the selected texture is framed.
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
        boolean more = CUSTOM_ENTRY.equals(name);
        holder.textureEditButton.setVisibility(more ? View.VISIBLE : View.GONE);
        holder.textureImage.setVisibility(more || name == null ? View.GONE : View.VISIBLE);
        if (!more && name != null && AppUtils.isContextValid(activity)) {
            // Names without a scheme are files in the assets.
            String source = name.contains("://") ? name : "file:///android_asset/" + name;
            Glide.with(activity).load(source).into(holder.textureImage);
        }
        holder.colorLayout.setBackgroundResource(position == selectedPosition
                ? R.drawable.select_bkg_scale_border : 0);
        holder.itemView.setOnClickListener(v -> onItemClicked(position, name));
    }

    /**
     * Row 0 (null) turns the texture off, the "-14" row opens the pattern picker, a tap on the
     * selected texture opens its options, any other tap picks that texture.
     */
    public void onItemClicked(int position, String name) {
        if (CUSTOM_ENTRY.equals(name)) {
            ((HostCallback) callback).openPatternPicker();
            return;
        }
        StringCallback stringCallback = (StringCallback) callback;
        if (name == null) {
            setSelectedTexture("");
            stringCallback.onReset();
        } else if (position == selectedPosition) {
            stringCallback.onValueChanged(name);
        } else {
            setSelectedTexture(name);
            stringCallback.onValueSelected(name);
        }
        notifyDataSetChanged();
    }
}
