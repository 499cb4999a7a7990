/*
 * Loads the images of one album from the device's external image store through a cursor loader and
 * feeds the resulting cursor into a photo adapter. onCreateLoader reads the album from the loader
 * arguments and builds the query. onLoadFinished swaps the cursor into the adapter and then
 * switches the image picker fragment between its main layout and its empty view by item count.
 * onLoaderReset swaps in null. getExpandedItems flattens the adapter's current selection into
 * image paths. The adapter must be assigned before any of these run; viewHolderRef is optional.
 */
package unnamed;

import android.app.Activity;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class AlbumImageLoaderCallbacks extends BaseLoaderCallbacks {
    public PhotoAdapter adapter;
    public ViewActionListener viewHolderRef;

    /**
     * Flattens the selection into a list of paths. Each selected item adds its path once per unit
     * of its count, so an item with count 3 adds the same path three times, and a count of 0 or
     * less adds nothing. The paths follow the order in which the adapter's selection iterates.
     */
    public final ArrayList getExpandedItems() {
        PhotoAdapter photoAdapter = this.adapter;
        // Throws NullPointerException right away if no adapter has been assigned, before any list
        // is built.
        photoAdapter.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator it = photoAdapter.selectedItems.iterator();
        while (it.hasNext()) {
            GridViewItem2 item = (GridViewItem2) it.next();
            int i = item.count;
            while (i > 0) {
                arrayList.add(item.imgPath);
                i--;
            }
        }
        return arrayList;
    }

    @Override
    public final Loader onCreateLoader(int i, Bundle bundle) {
        AlbumItem albumItem = (AlbumItem) bundle.getParcelable("ARGS_ALBUM");
        // Arguments without an album parcel produce no loader, so nothing is queried.
        if (albumItem == null) {
            return null;
        }
        Activity activity = this.activity;
        String[] projection = MediaCursorLoader.PROJECTION_DATE_MODIFIED_DUP;
        String bucketId = albumItem.bucketId;
        // The bucket id "-1" queries images from every bucket; any other id limits the query to
        // that bucket. Both queries drop rows whose size is 0 but keep rows with no size, and sort
        // by most recently modified first.
        if ("-1".equals(bucketId)) {
            return new MediaCursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_size > ? or _size is null", new String[]{"0"}, "date_modified DESC");
        }
        return new MediaCursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id = ? and (_size > ? or _size is null)", new String[]{bucketId, "0"}, "date_modified DESC");
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        this.adapter.swapCursor(cursor);
        // Without a view reference, only the adapter gets the new cursor. Otherwise the
        // reference's target is cast to ImagePickerFragment, and nothing changes unless all three
        // of its layouts exist.
        if (this.viewHolderRef != null) {
            int itemCount = this.adapter.getItemCount();
            ImagePickerFragment imagePickerFragment = (ImagePickerFragment) this.viewHolderRef.target;
            View view = imagePickerFragment.grantPermissionLayout;
            if (view != null && imagePickerFragment.emptyView != null && imagePickerFragment.mainLayout != null) {
                // With items, the permission prompt and the empty view are hidden and the main
                // layout is shown. With zero items, the empty view is shown and the main layout is
                // hidden, and the permission layout keeps whatever visibility it had.
                if (itemCount > 0) {
                    view.setVisibility(View.GONE);
                    imagePickerFragment.emptyView.setVisibility(View.GONE);
                    imagePickerFragment.mainLayout.setVisibility(View.VISIBLE);
                    return;
                }
                imagePickerFragment.emptyView.setVisibility(View.VISIBLE);
                imagePickerFragment.mainLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        // Passing null detaches the old cursor from the adapter once the loader resets, so the
        // adapter stops reading from it.
        this.adapter.swapCursor(null);
    }
}
