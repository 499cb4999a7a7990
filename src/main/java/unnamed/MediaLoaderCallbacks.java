/*
 * Loader callbacks that query the media store's files table for image albums and feed the
 * resulting cursor to an album adapter. onCreateLoader builds a MediaBucketCursorLoader. The
 * finished cursor is swapped into the adapter, and a reset swaps in null so the adapter drops its
 * reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/**
 * Loader callbacks for image albums
 */
public final class MediaLoaderCallbacks extends BaseLoaderCallbacks {

    public AlbumListAdapter adapter;

    public MediaLoaderCallbacks() {
        super();
    }

    @Override
    public final int getLoaderId() {
        // Id 2 lets the loader manager tell this loader apart from others started through
        // BaseLoaderCallbacks.
        return 2;
    }

    @Override
    public final void startLoading() {
        super.startLoading();
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        final Activity activity = this.activity;
        final Uri uri;

        /*
         * Images only - and group the query by bucket before API 29
         */
        final String selection;
        final String[] selectionArgs;
        final String sortOrder;
        final String[] projection;
        // Before API 29, the selection closes the WHERE parenthesis and appends GROUP BY
        // bucket_id, which gives one row per album with a count projection. From API 29 on, the
        // plain filter is used with a projection that has no count column.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            uri = MediaBucketCursorLoader.FILES_URI;
            selection = "media_type=? AND _size>0) GROUP BY (bucket_id";
            // Media type 1 is the media store's image type. Together with _size>0, it leaves out
            // zero-byte files.
            selectionArgs = new String[]{String.valueOf(1)};
            sortOrder = "datetaken DESC";
            projection = MediaBucketCursorLoader.PROJECTION_COUNT_ALL;
        } else {
            uri = MediaBucketCursorLoader.FILES_URI;
            selection = "media_type=? AND _size>0";
            selectionArgs = new String[]{String.valueOf(1)};
            sortOrder = "datetaken DESC";
            projection = MediaBucketCursorLoader.PROJECTION_NO_COUNT;
        }
        MediaBucketCursorLoader loader = new MediaBucketCursorLoader(activity, uri, projection, selection, selectionArgs, sortOrder);
        // The bucket loader names its "all" row from this context.
        loader.context = activity;
        return loader;
    }

    @Override
    public final void onLoadFinished(Loader loader, Object o) {
        Cursor data = (Cursor) o;

        // A cursor that arrives before an adapter is set is not kept anywhere.
        if (adapter != null) {
            adapter.swapCursor(data);

            adapter.getItemCount();
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        if (adapter != null) {
            adapter.swapCursor(null);
        }
    }
}
