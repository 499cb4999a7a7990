/*
 * Loader callbacks that fill the photo picker adapter with images from MediaStore. loadAlbumImages
 * starts loader 1 with an all-albums AlbumModel whose id is "-1". onCreateLoader turns that model
 * into a query, and onLoadFinished hands the cursor to the adapter and reports the item count to
 * the listener. getImagePaths reads the adapter's selection back as a flat list of paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ImageLoaderCallbacks extends BaseLoaderCallbacks {
    public PhotoPickerAdapter adapter;
    public ActionListener listener;

    @Override
    public final int getSpanCount() {
        return 1;
    }

    /**
     * Each selected item adds its path once per count, so an item picked twice appears twice: A
     * (count 2) and B (count 1) give [A, A, B]. A count of zero or less adds nothing.
     */
    public final ArrayList getImagePaths() {
        Iterator it;
        ArrayList arrayList = this.adapter.selectedPhotos;
        Objects.toString(arrayList);
        ArrayList paths = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            GridViewItem3 item = (GridViewItem3) it2.next();
            String imgPath = item.imgPath;
            int i = item.count;
            while (true) {
                it = it2;
                if (i <= 0) {
                    break;
                }
                paths.add(imgPath);
                i--;
                it2 = it;
            }
            it2 = it;
        }
        int size = paths.size();
        paths.toString();
        return paths;
    }

    public final void loadAlbumImages(Activity activity) {
        // Does not start the loader when the activity is no longer alive.
        if (Logger.isActivityAlive(activity)) {
            AlbumModel albumModel = new AlbumModel("-1", -1L, activity.getString(AlbumModel.ALL_ALBUMS_NAME_RES), 0L, "", "");
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARGS_ALBUM", albumModel);
            // initLoader reuses a loader that already exists with id 1 instead of starting a new
            // query.
            loaderManager.initLoader(1, bundle, this);
        }
    }

    @Override
    public final Loader onCreateLoader(int i, Bundle bundle) {
        Loader loader;
        AlbumModel albumModel = (AlbumModel) bundle.getParcelable("ARGS_ALBUM");
        // Without an album argument, no loader is created.
        if (albumModel == null) {
            return null;
        }
        Activity activity = this.activity;
        String[] projection = MediaCursorLoader.PROJECTION_DATE_MODIFIED;
        String albumId = albumModel.id;
        // Id "-1" queries every image, and any other id limits the query to that bucket. Both keep
        // rows whose size is above 0 or unknown, newest modified first.
        if ("-1".equals(albumId)) {
            loader = new MediaCursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_size > ? or _size is null", new String[]{"0"}, "date_modified DESC");
        } else {
            loader = new MediaCursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id = ? and (_size > ? or _size is null)", new String[]{albumId, "0"}, "date_modified DESC");
        }
        return loader;
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        this.adapter.swapCursor(cursor);
        ActionListener actionListener = this.listener;
        if (actionListener != null) {
            actionListener.onItemSelected(this.adapter.getItemCount());
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        // Clearing the cursor keeps the adapter from reading one the loader has released.
        this.adapter.swapCursor((Cursor) null);
    }
}
