/*
 * Shows image rows from a cursor as square grid cells, loads each thumbnail at 400x400 with high
 * priority, and marks cells whose path is in the shared selectedItems list with a minus badge.
 * bindViewHolder builds the badge state from selectedItems by matching paths. removeSelectedPhoto
 * changes that list and then redraws the visible cells by tag through
 * updateVisibleSelectionBadges. That redraw needs recyclerView, which is set only once
 * onAttachedToRecyclerView has run. isMinimumSelectionReached adds up the selection counts of the
 * same list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.talrono.obimagecompression.ui.obgallarylib.widget.ObImageCompressorSquareRelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoAdapter extends CursorRecyclerAdapter
{
    public final Context context;
    public final ImageLoader2 imageLoader;
    /**
     * Holds GridViewItem2 entries (imgPath plus a count of how many times that image is picked);
     * bind, remove and the minimum check all read or change this one list.
     */
    public final ArrayList selectedItems;
    public final LayoutInflater inflater;
    /**
     * Null until the adapter is attached; updateVisibleSelectionBadges dereferences it without a
     * check.
     */
    public RecyclerView recyclerView;
    public ViewActionListener viewActionListener;
    public int minSelectionCount = 1;

    /**
     * Zero clears the tint and hides the minus button; any other count only shows the button and
     * leaves the tint as it is.
     */
    public static void updateSelectionBadge(ObImageCompressorSquareRelativeLayout layout, int count) {
        if (count == 0) {
            layout.photoView.clearColorFilter();
            layout.minusButton.setVisibility(View.GONE);
        } else {
            layout.minusButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        ImageCompressViewHolder holder;
        ImageItem3 item;
        View progressView;
        // If the cast or the row conversion throws, the cell is left unbound rather than half
        // filled.
        try {
            holder = (ImageCompressViewHolder) viewHolder;
            item = ImageItem3.fromCursor(cursor);
            progressView = holder.progressBar;
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        ObImageCompressorSquareRelativeLayout layout = holder.squareLayout;
        try {
            progressView.setVisibility(View.VISIBLE);
            // The row's path is a plain file path (the picked list copies it as such); the loader takes an encoded file uri.
            this.imageLoader.loadImage(layout.photoView, FileUtils.toUriString(item.path), new LoadCallback(holder, 29), 400, 400, LoadPriority.HIGH);
            layout.photoView.setOnClickListener(new DispatchingClickListener(this, 15, item, holder));
            // Held views are recycled, so the badge is reset before the loop; otherwise a cell
            // would keep the badge of the image it last showed.
            layout.photoView.clearColorFilter();
            layout.minusButton.setVisibility(View.GONE);
            // Every entry with a matching path updates the badge, so if a path appears twice the
            // last entry's count wins.
            for (GridViewItem2 selected : (ArrayList<GridViewItem2>) this.selectedItems) {
                if (selected.imgPath.equals(item.path)) {
                    int count = selected.count;
                    Log.println(4, "PhotoAdapter", "Has total Selection ->" + count);
                    updateSelectionBadge(layout, count);
                }
            }
            // The tag is what updateVisibleSelectionBadges compares against to find this cell
            // later.
            layout.setTag(item.tag);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums every entry's count, e.g. counts 2 and 1 give 3, which meets the default minimum of 1;
     * an empty list gives 0 and fails any minimum above zero.
     */
    public final boolean isMinimumSelectionReached() {
        Iterator it = this.selectedItems.iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((GridViewItem2) it.next()).count;
        }

        if(i >= this.minSelectionCount) return true;

        return false;
    }

    /**
     * Walks the visible positions from first to last inclusive and redraws only cells that are the
     * square layout and whose tag equals the given string; positions with no view fail the
     * instanceof test. The layout manager must be a LinearLayoutManager (or a subclass) or the
     * cast throws.
     */
    public final void updateVisibleSelectionBadges(int count, String tag) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        while (firstVisibleItemPosition <= lastVisibleItemPosition) {
            View view = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
            if (view instanceof ObImageCompressorSquareRelativeLayout) {
                ObImageCompressorSquareRelativeLayout layout = (ObImageCompressorSquareRelativeLayout) view;
                if (layout != null && tag.equals((String) layout.getTag())) {
                    updateSelectionBadge(layout, count);
                }
            }
            firstVisibleItemPosition++;
        }
    }

    /**
     * Handles only the first entry whose path matches: a count of 3 drops to 2 and the badge
     * stays, while a count of 1 removes the entry and hides the badge.
     */
    public final void removeSelectedPhoto(String imagePath) {
        Log.println(4, "PhotoAdapter", "removeSelectedPhoto(): " + imagePath);
        ArrayList<GridViewItem2> arrayList = this.selectedItems;
        Log.println(4, "PhotoAdapter", "selectedItems: " + arrayList);
        Iterator<GridViewItem2> it = arrayList.iterator();
        while (it.hasNext()) {
            GridViewItem2 next = it.next();
            if (next.imgPath.equals(imagePath)) {
                Log.println(4, "PhotoAdapter", "Found: " + next);
                if (next.count > 1) {
                    next.count = next.count - 1;
                    updateVisibleSelectionBadges(next.count, imagePath);
                    Log.println(4, "PhotoAdapter", "Found updated: " + next);
                } else {
                    Log.println(4, "PhotoAdapter", "removed: " + arrayList.remove(next));
                    updateVisibleSelectionBadges(0, imagePath);
                }
                notifyDataSetChanged();
                // Leaving the loop right after the removal keeps the iterator from advancing over
                // a list that was changed outside it.
                break;
            }
        }
    }

    public final void showSnackbar(View view, String message) {
        try {
            // Does nothing when the context check fails or there is no anchor view; any exception
            // from building the snackbar is only printed.
            if (!AssetUtils.isValidContext(this.context) || view == null) {
                return;
            }
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(CompressorLayoutIds.ob_compressor_picker_photo_item, viewGroup, false);
        ImageCompressViewHolder imageCompressViewHolder = new ImageCompressViewHolder(inflate);
        imageCompressViewHolder.squareLayout = (ObImageCompressorSquareRelativeLayout) inflate.findViewById(ViewIds6.photo_cell);
        imageCompressViewHolder.progressBar = (ProgressBar) inflate.findViewById(ViewIds6.progressBar);
        return imageCompressViewHolder;
    }

    public PhotoAdapter(Activity activity, int option, int columnCount) {
        super(activity);
        this.inflater = LayoutInflater.from(activity);
        // Screen width split evenly across columns, e.g. 1080 px over 3 columns gives 360 px,
        // which is logged.
        int photoSize = activity.getResources().getDisplayMetrics().widthPixels / columnCount;
        this.selectedItems = new ArrayList();
        this.context = activity;
        this.imageLoader = new ImageLoader2(activity);
        Log.println(4, "PhotoAdapter", "PhotoAdapter:photoSize=>" + photoSize);
    }
}
