/*
 * Loads media rows grouped by bucket into an AlbumCursorAdapter. onCreateLoader builds the query,
 * onLoadFinished swaps the new cursor in, and onLoaderReset swaps in null so the adapter lets go
 * of the old cursor. While adapter is null, results are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

public final class AlbumLoaderCallbacks extends BaseLoaderCallbacks {

    public AlbumCursorAdapter adapter;

    @Override
    public final void releaseLoader() {
        final LoaderManager manager = this.loaderManager;
        if (manager != null) {
            // Id 2 must match the id this loader was started under; nothing happens while
            // loaderManager is null.
            manager.destroyLoader(2);
        }
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        Activity activity = this.activity;

        String selection;
        // The single argument binds to media_type=?.
        String[] selectionArgs = new String[]{String.valueOf(1)};
        String[] projection;

        // Below Android 10 the ")" and "(" close and reopen the parentheses placed around the
        // selection, so GROUP BY bucket_id joins the query and the count projection applies per
        // bucket; from Android 10 on, plain rows use the projection without a count.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            selection = "media_type=? AND _size>0) GROUP BY (bucket_id";
            projection = MediaBucketCursorLoader.PROJECTION_COUNT_ALL;
        } else {
            selection = "media_type=? AND _size>0";
            projection = MediaBucketCursorLoader.PROJECTION_NO_COUNT;
        }

        MediaBucketCursorLoader loader = new MediaBucketCursorLoader(activity, MediaBucketCursorLoader.FILES_URI, projection, selection, selectionArgs, "datetaken DESC");
        loader.context = activity;
        return loader;
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;

        if (this.adapter != null) {
            // Swapping, rather than closing, hands cursor ownership to the adapter.
            this.adapter.swapCursor(cursor);
            SegmentPool.logInfo("AlbumController", "onLoadFinished() " + this.adapter.getItemCount());
        }

    }

    @Override
    public final void onLoaderReset(Loader loader) {
        if (this.adapter != null) {
            this.adapter.swapCursor(null);
        }

    }
}
