/*
 * Handles a tap on one shape in a horizontal shape list. A tap on an unselected shape first logs
 * usage when enough data is present. Then it either moves the highlight and hands the shape's
 * image path to the list fragment and shape activity, or, for a locked shape, calls the premium
 * listener. The adapter's selectedPosition is the shared state: it is read to clear the old
 * highlight and then overwritten with this row's position.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

public final class ShapeItemClickListener implements View.OnClickListener {
    public final HorizontalShapeAdapter adapter;
    public final int position;
    public final Product.Item item;
    public final SelectableViewHolder holder;

    public ShapeItemClickListener(HorizontalShapeAdapter horizontalShapeAdapter, int i, Product.Item item, SelectableViewHolder selectableViewHolder) {
        this.adapter = horizontalShapeAdapter;
        this.position = i;
        this.item = item;
        this.holder = selectableViewHolder;
    }

    @Override
    public final void onClick(View view) {
        HorizontalShapeAdapter adapter = this.adapter;
        // Without a selection listener, or when the tapped row is already the selected one, the
        // tap does nothing.
        if (adapter.selectionListener != null) {
            int selected = adapter.selectedPosition;
            int position = this.position;
            if (selected != position) {
                Product.Item item = this.item;
                String originalImg = item.getOriginalImg();
                // Usage is logged only when the id, the free flag and a non-empty image path exist
                // and the config source is non-empty. Missing data skips the logging but not the
                // selection below.
                if (item.getImgId() != null && item.getIsFree() != null && originalImg != null && !originalImg.isEmpty()
                        && ShapeCropConfig.getInstance().source != null && !ShapeCropConfig.getInstance().source.isEmpty()) {
                    String imgId = "" + item.getImgId();
                    String tag = ShapeConstants.TAG;
                    // 47 is the character code of '/', so only the name after the last slash is
                    // logged, in lower case: .../shapes/Star_1.PNG becomes star_1.png. With no
                    // slash, lastIndexOf gives -1 and substring(0) keeps the whole path.
                    UsageTracker.trackShapeUsage(imgId, originalImg.substring(originalImg.lastIndexOf(47) + 1).toLowerCase(), item.getIsFree(),
                            ShapeCropConfig.getInstance().source, ShapeCropConfig.getInstance().shapeSource);
                }
                // && binds before ||, so the shape is selectable when isFree is exactly 1 or
                // whenever showHeader is set. Any other shape takes the premium branch below.
                if (item.getIsFree() != null && item.getIsFree().intValue() == 1 || ShapeCropConfig.getInstance().showHeader) {
                    int previous = adapter.selectedPosition;
                    // The old highlight is cleared only for a real index. If its row has no
                    // SelectableViewHolder on screen, the old index is kept in pendingPosition
                    // instead of being restyled.
                    if (previous >= 0) {
                        RecyclerView recyclerView = adapter.recyclerView;
                        if (recyclerView != null) {
                            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(previous);
                            if (viewHolder instanceof SelectableViewHolder) {
                                SelectableViewHolder previousHolder = (SelectableViewHolder) viewHolder;
                                previousHolder.shapeImage.setColorFilter(ColorUtils2.getColor(adapter.context, ColorRes.ob_cs_shape_dis_selected_color),
                                        PorterDuff.Mode.SRC_ATOP);
                                int ob_cs_unselect_border = DrawableResources2.ob_cs_unselect_border;
                                previousHolder.borderView.setBackgroundResource(ob_cs_unselect_border);
                            } else {
                                adapter.pendingPosition = adapter.selectedPosition;
                            }
                        }
                    }
                    // Stored before the new row is styled, so the next tap reads this index as the
                    // one to clear.
                    adapter.selectedPosition = position;
                    SelectableViewHolder holder = this.holder;
                    holder.shapeImage.setColorFilter(ColorUtils2.getColor(adapter.context, ColorRes.ob_cs_shape_selected_color), PorterDuff.Mode.SRC_ATOP);
                    int ob_cs_select_border = DrawableResources2.ob_cs_select_border;
                    holder.borderView.setBackgroundResource(ob_cs_select_border);
                    ListenerAdapter clickCallback = adapter.selectionListener;
                    String selectedImg = item.getOriginalImg();
                    // The listener's target is cast to ShapeListFragment; any other target throws
                    // ClassCastException here.
                    ShapeListFragment fragment = (ShapeListFragment) clickCallback.target;
                    // A failure while centering the list is printed and swallowed, so the path is
                    // still stored and the shape still loaded.
                    try {
                        // Scrolling happens only while the fragment's activity is valid and the
                        // fragment is added; position -11 is never scrolled to.
                        if (ShapeUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
                            RecyclerView list = fragment.shapeListView;
                            if (list != null && position != -11) {
                                ShapeUtils.scrollToCenter(fragment.activity, list, position);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    fragment.selectedImagePath = selectedImg;
                    ShapeActivityRef listener = fragment.cacheManager;
                    // When set, cacheManager must be the ObCShapeMainActivity; it receives the
                    // same path and loads the shape image.
                    if (listener != null) {
                        ObCShapeMainActivity activity = (ObCShapeMainActivity) listener;
                        activity.shapeUrl = selectedImg;
                        activity.loadShapeImage();
                    }
                } else {
                    AuthCallback premiumListener = adapter.config;
                    // For a locked shape, the premium listener is told only when it exists and the
                    // adapter's context is a valid activity. That context must also be a
                    // BaseActivity, and the item at this position must have a non-null id, because
                    // getClass on it throws otherwise before onSessionInvalid runs.
                    if (premiumListener != null && ShapeUtils.isActivityValid((Activity) adapter.context)) {
                        BaseActivity hostActivity = (BaseActivity) adapter.context;
                        ((Product.Item) adapter.items.get(position)).getImgId().getClass();
                        premiumListener.onSessionInvalid();
                    }
                }
            }
        }
    }
}
