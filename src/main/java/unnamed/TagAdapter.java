/*
 * RecyclerView adapter that serves three lists chosen by adapterType. Mode 0 shows catalog
 * categories as gradient cards plus a create card; mode 1 shows TagItem tags, and mode 2 or any
 * other value shows TagItem2 tags. Both tag modes add a loading row and a refresh row.
 * getItemViewType maps each item to view type 0, 1 or 2 using sentinel values, onCreateViewHolder
 * inflates the matching layout for the mode, and onBindViewHolder fills in text and backgrounds
 * and attaches click listeners built around the adapter and the item.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class TagAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; every callback switches on it, so an instance never changes mode.
     */
    public final int adapterType;
    /**
     * Raw list holding CatalogItem in mode 0, TagItem or null in mode 1, and TagItem2 or null in
     * other modes; each mode assumes its own element type.
     */
    public ArrayList items;
    public Object auxiliary;
    /**
     * Mode 0 binding reads this as an ArrayList of Drawable backgrounds indexed by the wrapped
     * gradient id.
     */
    public Serializable gradients;
    public Object extra;
    // Full category list kept while a search filters items.
    public ArrayList backupItems;
    // Told of a tapped category (the category list screen).
    public ItemClickListener listener;
    // adapterType 1 (sticker search): tag taps, the refresh footer and the tag page it reloads.
    public StringCallback2 tagSearchListener;
    public StateListener tagClickListener;
    // adapterType 2 (the sticker search screens): the tag tap and the refresh footer's reload.
    public EditorTextListener clickListener;
    public Callback2 callback;
    public int page;
    public static final int VIEW_TYPE_CATEGORY = 0;
    public static final int VIEW_TYPE_ITEM = 0;

    @Override
    public final int getItemCount() {
        int count;
        // Every mode returns the list size, so loading and refresh rows count as items because
        // they are list entries too.
        switch (adapterType) {
            case 0:
                count = items.size();
                break;
            case 1:
                count = items.size();
                break;
            default:
                count = items.size();
                break;
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType;
        switch (adapterType) {
            case 0:
                // A catalog id of -1 marks the create card, view type 1; real categories are view
                // type 0.
                if (((CatalogItem) items.get(position)).getCatalogId().intValue() == -1) {
                    viewType = 1;
                    break;
                }
                viewType = 0;
                break;
            case 1:
                // A null entry is the loading row (type 1), a tag whose id is -11 is the refresh
                // row (type 2), and any other tag is type 0.
                if (items.get(position) == null) {
                    viewType = 1;
                    break;
                }
                if (items.get(position) != null && ((TagItem) items.get(position)).getId() != null && ((TagItem) items.get(position)).getId().intValue() == -11) {
                    viewType = 2;
                    break;
                }
                viewType = 0;
                break;
            default:
                // Same sentinels as mode 1, read from TagItem2.
                if (items.get(position) == null) {
                    viewType = 1;
                    break;
                }
                if (items.get(position) != null && ((TagItem2) items.get(position)).getId() != null && ((TagItem2) items.get(position)).getId().intValue() == -11) {
                    viewType = 2;
                    break;
                }
                viewType = 0;
                break;
        }
        return viewType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Every mode simply defers to the base class.
        switch (adapterType) {
            case 1:
                super.onAttachedToRecyclerView(recyclerView);
                return;
            case 2:
                super.onAttachedToRecyclerView(recyclerView);
                return;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                return;
        }
    }

    public TagAdapter(ArrayList items) {
        // The list constructor always selects tag mode 2.
        this.adapterType = 2;
        this.items = new ArrayList();
        // Boxed Integer 1; only mode 0 binding casts gradients to a list, and this constructor
        // never selects mode 0.
        this.gradients = 1;
        // Keeps the caller's list itself in place of the empty one made above, so the caller's
        // later changes appear once the adapter is notified.
        this.items = items;
    }

    public TagAdapter(int i) {
        // Only the mode is set here; items, and in mode 0 also gradients, must be assigned before
        // the RecyclerView asks for counts or binds.
        this.adapterType = i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        RecyclerView.ViewHolder viewHolder;
        switch (adapterType) {
            case 0:
                // View type 0 gets a category card; any other type in mode 0 gets the create card.
                if (i == 0) {
                    View view = ListUtils.inflate(group, R.layout.card_category, group, false);
                    // Child views are looked up once here, so binding only sets their contents.
                    CatalogViewHolder holder = new CatalogViewHolder(view);
                    viewHolder = holder;
                    holder.categoryName = (TextView) view.findViewById(R.id.categoryName);
                    holder.layout = (RelativeLayout) view.findViewById(R.id.layCategory);
                    holder.icon = (ImageView) view.findViewById(com.karumi.dexter.R.id.icon);
                } else {
                    View view = ListUtils.inflate(group, R.layout.card_category_create, group, false);
                    TextViewHolder holder = new TextViewHolder(view);
                    viewHolder = holder;
                    holder.textView = (TextView) view.findViewById(R.id.categoryName);
                    RelativeLayout lay_card_category_create = (RelativeLayout) view.findViewById(R.id.layCategory);
                }
                return viewHolder;
            case 1: {
                View v;
                if (i == 0) {
                    v = LayoutInflater.from(group.getContext()).inflate(LayoutRes4.ob_collage_grid_card_tag_new, group, false);
                    TextViewHolder4 holder = new TextViewHolder4(v);
                    viewHolder = holder;
                    holder.titleView = (TextView) v.findViewById(ViewIds3.textTagName);
                } else if (i == 1) {
                    v = LayoutInflater.from(group.getContext()).inflate(LayoutRes4.ob_collage_grid_view_loading_item, group, false);
                    // Loading rows are never bound in onBindViewHolder; they show their layout as
                    // inflated.
                    viewHolder = new LoadingViewHolder(v);
                    ProgressBar progressBar = (ProgressBar) v.findViewById(ViewIds3.loadMore);
                } else if (i == 2) {
                    v = LayoutInflater.from(group.getContext()).inflate(LayoutRes4.ob_collage_grid_view_refresh_item, group, false);
                    viewHolder = new SimpleViewHolder4(v);
                    ImageView btnLoadMore = (ImageView) v.findViewById(ViewIds3.btnLoadMore);
                } else {
                    // Unknown view types yield a null holder, so getItemViewType must return only
                    // 0, 1 or 2 in this mode.
                    viewHolder = null;
                }
                return viewHolder;
            }
            default: {
                View view;
                if (i == 0) {
                    // Mode 2 inflates its own layouts, separate from those of mode 1, for the same
                    // three view types.
                    View tagView = ListUtils.inflate(group, R.layout.card_tag, group, false);
                    TagItemViewHolder2 holder = new TagItemViewHolder2(tagView);
                    viewHolder = holder;
                    holder.tagNameView = (TextView) tagView.findViewById(R.id.textTagName);
                } else if (i == 1) {
                    view = ListUtils.inflate(group, R.layout.view_loading_item, group, false);
                    viewHolder = new LoadingViewHolder(view);
                    ProgressBar loadMore = (ProgressBar) view.findViewById(R.id.loadMore);
                } else if (i == 2) {
                    view = ListUtils.inflate(group, R.layout.view_refresh_item, group, false);
                    viewHolder = new SimpleViewHolder2(view);
                    ImageView imageView = (ImageView) view.findViewById(R.id.btnLoadMore);
                } else {
                    // As in mode 1, any view type other than 0, 1 or 2 yields a null holder.
                    viewHolder = null;
                }
                return viewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (adapterType) {
            case 0:
                if (viewHolder instanceof CatalogViewHolder) {
                    CatalogViewHolder holder = (CatalogViewHolder) viewHolder;
                    try {
                        CatalogItem data = (CatalogItem) items.get(i);
                        holder.categoryName.setText(data.getName());
                        ImageView imageView = holder.icon;
                        // Every category shows the same icon; only the name and the background
                        // vary.
                        imageView.setImageResource(R.drawable.ic_category_card);
                        View layout = holder.layout;
                        ArrayList gradientList = (ArrayList) gradients;
                        int intValue;
                        // Wrap the gradient id into the range 0..11
                        for (intValue = data.getGradient_id(); intValue > 11; intValue -= 12) {
                        }
                        // With gradient id 27 the loop steps to 15 and then to 3, so the fourth
                        // drawable is used; gradients needs 12 entries to cover ids 0 to 11.
                        layout.setBackground((Drawable) gradientList.get(intValue));
                        // Listeners are recreated on each bind, so a recycled view reports the
                        // item it now shows.
                        holder.itemView.setOnClickListener(new DispatchingClickListener(this, 0, holder, data));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else if (viewHolder instanceof TextViewHolder) {
                    TextViewHolder holder = (TextViewHolder) viewHolder;
                    // The create card always shows the fixed btnCustomDesign string and holds no
                    // item data.
                    holder.textView.setText(R.string.btnCustomDesign);
                    holder.itemView.setOnClickListener(new ClickHandler2(7, this, holder));
                }
                return;
            case 1:
                if (viewHolder instanceof TextViewHolder4) {
                    TextViewHolder4 holder = (TextViewHolder4) viewHolder;
                    TagItem tagItem = (TagItem) items.get(i);
                    Objects.toString(tagItem);
                    // A null tag or tag name leaves whatever text the recycled view already
                    // showed.
                    if (!(tagItem == null || tagItem.getTagName() == null)) {
                        holder.titleView.setText(tagItem.getTagName());
                    }
                    // The listener receives the tag item, which may be null.
                    holder.itemView.setOnClickListener(new ClickHandler2(25, this, tagItem));
                } else if (viewHolder instanceof SimpleViewHolder4) {
                    SimpleViewHolder4 holder = (SimpleViewHolder4) viewHolder;
                    // The whole view of the refresh row is the tap target.
                    holder.itemView.setOnClickListener(new ClickDispatcher3(this, 0));
                }
                return;
            default:
                // Mode 2 binds like mode 1 but reads TagItem2 and uses its own listener classes.
                if (viewHolder instanceof TagItemViewHolder2) {
                    TagItemViewHolder2 holder = (TagItemViewHolder2) viewHolder;
                    TagItem2 tagItem = (TagItem2) items.get(i);
                    if (!(tagItem == null || tagItem.getTagName() == null)) {
                        holder.tagNameView.setText(tagItem.getTagName());
                    }
                    holder.itemView.setOnClickListener(new ClickDispatcher(7, this, tagItem));
                } else if (viewHolder instanceof SimpleViewHolder2) {
                    ((SimpleViewHolder2) viewHolder).itemView.setOnClickListener(new ClickDispatcher3(this, 24));
                }
                return;
        }
    }
}
