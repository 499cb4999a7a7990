/*
 * Binds a list of icon entries to RecyclerView tiles and tracks one highlighted position. Null
 * entries become an add tile. Every other entry is a string, drawn as a tinted drawable resource,
 * an image loaded through ImageLoader2, or a built material icon. selectItem sets selectedIndex
 * and rebinds everything, so each tile's border reflects the selection, and recycled thumbnail
 * holders have their image cleared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class IconAdapter extends SimpleRecyclerAdapter {
    public static final int VIEW_TYPE_STATIC = 0;

    /**
     * Entries are Strings or null; the constructor replaces this empty list with the caller's own
     * list, not a copy.
     */
    public ArrayList items = new ArrayList();
    public final Context context;
    public final ImageLoader2 imageLoader;
    public final ActivityCallbackHandler listener;
    /**
     * -1 means nothing is highlighted, since no position can match it.
     */
    public int selectedIndex = -1;

    public IconAdapter(Activity context, ArrayList items, ActivityCallbackHandler listener) {
        this.listener = listener;
        this.context = context;
        this.imageLoader = new ImageLoader2(context);
        this.items = items;
    }

    @Override
    public final int getItemViewType(int position) {
        // A null entry gives view type 1, the add tile; any non-null entry gives VIEW_TYPE_STATIC.
        return this.items.get(position) != null ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == VIEW_TYPE_STATIC) {
            view = ListUtils.inflate(parent,
                    R.layout.item_static_card, null);
            return new ThumbnailHolder(this, view);
        } else {
            view = ListUtils.inflate(parent,
                    R.layout.item_pictogram_plus, null);
            return new ItemViewHolder5(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList items = this.items;
        if (holder instanceof ThumbnailHolder) {
            ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;

            try {
                // The resource lookup serves every position except position 1 of a list with more
                // than 12 entries; e.g. with 13 entries, position 1 takes the URL-or-icon branch
                // while positions 0 and 2 look up drawables.
                if (items.size() <= 12 || position != 1) {
                    Context context = this.context;
                    int identifier = context.getResources()
                            .getIdentifier("drawable/" + (String) items.get(position), "drawable", context.getPackageName());
                    Drawable drawable = context.getResources().getDrawable(identifier);
                    Drawable tinted = null;
                    // Copies the drawable through its constant state and mutates it, so the grey
                    // MULTIPLY filter does not alter the shared resource drawable; without a
                    // constant state nothing is set on the thumbnail.
                    if (drawable.getConstantState() != null) {
                        tinted = drawable.getConstantState().newDrawable().mutate();
                    }

                    if (tinted != null) {
                        tinted.clearColorFilter();
                        tinted.setAlpha(255);
                        tinted.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#666666"),
                                PorterDuff.Mode.MULTIPLY));
                        thumbnailHolder.thumbnail.setImageDrawable(tinted);
                    }
                } else {
                    String item = (String) items.get(position);
                    // Only these three prefixes go to the image loader; anything else must name an
                    // IconValue constant, or valueOf throws and the outer catch logs it.
                    if (item.startsWith("file://") || item.startsWith("http://") || item.startsWith("https://")) {
                        try {
                            thumbnailHolder.adapter.imageLoader.loadImageWithOptions(thumbnailHolder.thumbnail,
                                    String.valueOf(item), new ImageLoadCallbacks(thumbnailHolder, 8),
                                    LoadPriority.IMMEDIATE);
                        } catch (Throwable ignored) {
                            // loading failures are silently skipped
                        }
                    } else {
                        MaterialIconBuilder iconBuilder = new MaterialIconBuilder(this.context);
                        iconBuilder.icon = IconValue.valueOf((String) items.get(position));
                        iconBuilder.setColor(this.context.getResources().getColor(R.color.pictogram_lib_icon_color));
                        iconBuilder.setIconSizeDp(50);
                        IconDrawable iconDrawable = iconBuilder.build();
                        thumbnailHolder.thumbnail.setImageDrawable(iconDrawable);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // The border is set on every bind, not only for the selected tile, because a recycled
            // holder would otherwise keep a stale highlight.
            if (this.selectedIndex == position) {
                thumbnailHolder.borderView.setBackgroundResource(
                        R.drawable.select_bkg_pictogram_border);
            } else {
                thumbnailHolder.borderView.setBackgroundResource(
                        R.drawable.select_bkg_pattern_border_white);
            }

            thumbnailHolder.itemView.setOnClickListener(new MultiClickListener(this, position, thumbnailHolder, 7));
        } else {
            ItemViewHolder5 plusHolder = (ItemViewHolder5) holder;
            plusHolder.itemView.setOnClickListener(new ClickDispatcher3(this, 18));
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ThumbnailHolder) {
            ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
            // Hands the recycled thumbnail to the image loader's clearImage before the holder is
            // reused.
            if (this.imageLoader != null && thumbnailHolder.thumbnail != null) {
                this.imageLoader.clearImage(thumbnailHolder.thumbnail);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final int selectItem(String item) {
        // indexOf matches with equals and takes the first hit; an absent item gives -1, which
        // clears the highlight after the full rebind.
        this.selectedIndex = this.items.indexOf(item);
        this.notifyDataSetChanged();
        return this.selectedIndex;
    }
}
