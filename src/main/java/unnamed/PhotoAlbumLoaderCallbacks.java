/*
 * Loader callbacks for a photo picker. onCreateLoader builds a MediaStore image query for the
 * album passed under "ARGS_ALBUM": rows with zero size are dropped, rows with no size are kept,
 * and the newest date taken comes first. onLoadFinished swaps the cursor into the adapter and
 * toggles the picker activity's empty state, and onLoaderReset detaches it. collectSelectedImages
 * turns the adapter's selection into a flat list of file paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.nra.productmarketingmaker.R;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class PhotoAlbumLoaderCallbacks extends BaseLoaderCallbacks {
    public PickerController adapter;
    public PickerCallbackHolder callback;

    public final ArrayList<String> collectSelectedImages() {
        ArrayList items = this.adapter.selected;
        Objects.toString(items);
        ArrayList arrayList = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            GridViewItem gridViewItem = (GridViewItem) it.next();
            // Each image is repeated as many times as it was selected
            for (int i = gridViewItem.count; i > 0; i--) {
                arrayList.add(gridViewItem.imgPath);
            }
        }
        arrayList.size();
        arrayList.toString();
        return arrayList;
    }

    @Override
    public final Loader onCreateLoader(int i, Bundle bundle) {
        AlbumItem albumInfo = (AlbumItem) bundle.getParcelable("ARGS_ALBUM");
        if (albumInfo == null) {
            // No album in the arguments gives no loader.
            return null;
        }
        Activity activity = this.activity;
        String[] projection = MediaCursorLoader.PROJECTION_DATE_TAKEN;
        String bucketId = albumInfo.bucketId;
        // Bucket "-1" means all images, so the bucket filter is dropped and only the size filter
        // is kept.
        if ("-1".equals(bucketId)) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            return new MediaCursorLoader(activity, uri, projection, "_size > ? or _size is null", new String[]{"0"}, "datetaken DESC");
        }
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return new MediaCursorLoader(activity, contentUri, projection, "bucket_id = ? and (_size > ? or _size is null)", new String[]{bucketId, "0"}, "datetaken DESC");
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // The cursor is swapped in before the count is read, so the empty check sees the new data.
        this.adapter.swapCursor((Cursor) data);
        PickerCallbackHolder pickerCallbackHolder = this.callback;
        if (pickerCallbackHolder != null) {
            int itemCount = this.adapter.getItemCount();
            PhotoPickerActivity activity = pickerCallbackHolder.activity;
            // With results, the permission prompt and empty view are hidden; with none, the empty
            // view shows, the album title reads the empty string, and Next goes INVISIBLE but
            // keeps its layout space.
            if (itemCount > 0) {
                activity.grantPermissionLayout.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.GONE);
                return;
            }
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.albumNameView.setText(R.string.obgallerylib_album_Empty);
            activity.nextButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        // Passes null so the adapter lets go of the cursor the loader is about to release.
        this.adapter.swapCursor(null);
    }
}
