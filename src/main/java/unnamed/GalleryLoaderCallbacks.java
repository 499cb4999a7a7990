package unnamed;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

public final class GalleryLoaderCallbacks
extends BaseLoaderCallbacks {
	
	/**
	 * The adapter receiving the loaded cursor.
	 */
	public AlbumAdapter adapter;
	
	@Override
	public final void releaseLoader() {
		LoaderManager loaderManager = this.loaderManager;
		if (loaderManager != null) {
			// 2 must match the id this loader was started with.
			loaderManager.destroyLoader(2);
		}
	}
	
	/**
	 * Queries the MediaStore for images, newest first; below Android Q results are grouped by bucket.
	 */
	@Override
	public final Loader onCreateLoader(final int id, Bundle args) {
		// Below Q the closing parenthesis and GROUP BY are spliced into the selection to get one
		// row per bucket; from Q on the platform does not allow this, so no grouping is done.
		String selection = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
		                ? "media_type=? AND _size>0) GROUP BY (bucket_id"
		                : "media_type=? AND _size>0";
		// Argument 1 fills the media_type placeholder.
		String[] selectionArgs = {String.valueOf(1)};
		// The projection must match the selection chosen above, so both use the same SDK check.
		String[] projection = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
							  ? MediaBucketCursorLoader.PROJECTION_COUNT_ALL
							  : MediaBucketCursorLoader.PROJECTION_NO_COUNT;
		MediaBucketCursorLoader loader = new MediaBucketCursorLoader(
				this.activity,
				MediaBucketCursorLoader.FILES_URI,
				projection,
				selection,
				selectionArgs,
				"datetaken DESC"
		);
		// The bucket loader names its "all" row from this context.
		loader.context = this.activity;
		return loader;
	}
	
	@Override
	public final void onLoadFinished(final Loader loader, final Object data) {
		Cursor cursor = (Cursor) data;
		CursorRecyclerAdapter adapter = this.adapter;
		if(adapter != null) {
			adapter.swapCursor(cursor);
			adapter.getItemCount();
		}
	}
	
	/**
	 * Releases the cursor held by the adapter when the loader is reset.
	 *
	 * @param loader the Loader instance
	 */
	@Override
	public final void onLoaderReset(final Loader loader) {
		final CursorRecyclerAdapter adapter = this.adapter;
		if(adapter != null)
			adapter.swapCursor(null);
	}
}
