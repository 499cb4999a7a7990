/*
 * Binds rows of an album cursor into list items showing a thumbnail, album name and photo count,
 * and turns a tap on a row into reloading the image list for that album. The constructor queries
 * MediaStore once for the path of the most recently taken image, and onBindViewHolder uses it as
 * the thumbnail of the album whose bucket id is "-1". onCreateViewHolder registers the adapter
 * itself as each row's click listener. onClick then needs recyclerView, which
 * onAttachedToRecyclerView sets, and clickInfo, which is set from outside. Thumbnails go through
 * the single ImageLoader2 created at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumCursorAdapter extends CursorRecyclerAdapter implements View.OnClickListener {
    /**
     * Set on attachment; onClick uses it to map the tapped view to its layout position, so it must
     * be attached before rows are clicked.
     */
    public RecyclerView recyclerView;
    /**
     * Supplies what onClick works on: its second member leads to the adapter whose cursor is read,
     * and its first to the fragment that is updated. While it is null, clicks do nothing.
     */
    public ChildFontSelectListener clickInfo;
    public final Context context;
    /**
     * Path of the newest image by date taken, or "" when the query found no rows or failed.
     */
    public String recentImagePath = "";
    public final ImageLoader2 imageLoader;
    public final LayoutInflater inflater;

    public AlbumCursorAdapter(Activity activity) {
        super(activity);
        String recentPath;
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        int state = MatrixUtils.state;
        // The error is kept and printed only after the field is set, so a failed query still
        // leaves recentImagePath as "" and construction goes on to create the image loader.
        Throwable error = null;
        try {
            String[] projection = {"_data", "datetaken"};
            String path = "";
            // Sorting by datetaken descending puts the newest image first, so only the first row
            // needs to be read.
            Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
            StringBuilder sb = new StringBuilder(" cur: ");
            sb.append(cursor != null ? cursor.getCount() : 0);
            Log.println(4, "rB", sb.toString());
            if (cursor != null) {
                // An empty cursor is closed here; a cursor that has rows is closed once its first
                // path has been read.
                if (!cursor.moveToFirst() || cursor.getCount() <= 0) {
                    cursor.close();
                } else {
                    path = cursor.getString(cursor.getColumnIndex("_data"));
                    cursor.close();
                }
            }
            recentPath = path;
        } catch (Throwable e) {
            error = e;
            recentPath = "";
        }
        this.recentImagePath = recentPath;
        if (error != null) {
            error.printStackTrace();
        }
        this.imageLoader = new ImageLoader2(activity);
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        String imagePath;
        FontViewHolder2 anySubsViewHolder = (FontViewHolder2) viewHolder;
        AlbumItem fromCursor = AlbumItem.fromCursor(cursor);
        anySubsViewHolder.nameText.setText(fromCursor.albumName);
        String bucketId = fromCursor.bucketId;
        // Rows with a null or empty bucket id get only their name set; the thumbnail, progress bar
        // and count keep whatever a recycled view last showed.
        if (bucketId != null && !bucketId.isEmpty()) {
            try {
                // For bucket "-1" the newest image path from the constructor wins, and the album's
                // own imageUri is used only when that path is empty. A null recentImagePath takes
                // the else branch and stays null, so no image is loaded below.
                if (bucketId.equals("-1")) {
                    imagePath = this.recentImagePath;
                    if (imagePath != null && imagePath.length() <= 0) {
                        imagePath = fromCursor.imageUri;
                        Log.println(4, "AlbumRecyclerAdapter", "<<< onBindViewHolder >>> : album.getImageUri() -> " + imagePath);
                    } else {
                        Log.println(4, "AlbumRecyclerAdapter", "<<< onBindViewHolder >>> : recentImgPath -> " + imagePath);
                    }
                } else {
                    imagePath = fromCursor.imageUri;
                    Log.println(4, "AlbumRecyclerAdapter", "<<< onBindViewHolder >>> : album.getImageUri(1) -> " + imagePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                imagePath = null;
            }
            ImageLoader2 imageLoader = this.imageLoader;
            // The progress bar is shown before loading starts; the callback is given the holder
            // along with the request.
            if (imageLoader != null && imagePath != null && !imagePath.isEmpty()) {
                anySubsViewHolder.progressBar.setVisibility(View.VISIBLE);
                String contentPrefix = "content://";
                if (!imagePath.startsWith(contentPrefix)) {
                    imagePath = FileUtils.toUriString(imagePath);
                }
                ImageLoadCallback3 callbacks = new ImageLoadCallback3(anySubsViewHolder, 28);
                imageLoader.loadImage(anySubsViewHolder.fontImage, imagePath, callbacks, 50, 50, LoadPriority.HIGH);
            }
            Context context = this.context;
            // The count line is filled only when AssetUtils.isContextUsable accepts the context,
            // formatting photoCount into the ob_compressor_bracket_num string.
            if (AssetUtils.isContextUsable(context)) {
                anySubsViewHolder.descriptionText.setText(context.getResources().getString(ResourceIds.ob_compressor_bracket_num, Long.valueOf(fromCursor.photoCount)));
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (this.clickInfo != null) {
            int childLayoutPosition = this.recyclerView.getChildLayoutPosition(view);
            ChildFontSelectListener clickInfo = this.clickInfo;
            CursorRecyclerAdapter cursorRecyclerAdapter = ((AlbumLoaderCallbacks) clickInfo.second).adapter;
            Cursor cursor = null;
            // If the source adapter's data is invalid or its cursor is null, a null cursor is
            // handed to AlbumItem.fromCursor.
            if (!(!cursorRecyclerAdapter.dataValid || cursorRecyclerAdapter.cursor == null)) {
                // Moving that adapter's cursor to the tapped row is what makes
                // AlbumItem.fromCursor read the chosen album.
                cursorRecyclerAdapter.cursor.moveToPosition(childLayoutPosition);
                cursor = cursorRecyclerAdapter.cursor;
            }
            AlbumItem fromCursor = AlbumItem.fromCursor(cursor);
            ImagePickerFragment imagePickerFragment = (ImagePickerFragment) ((ListenerAdapter) clickInfo.first).target;
            TextView textView = imagePickerFragment.albumNameView;
            if (textView != null) {
                textView.setText(fromCursor.albumName);
            }
            BaseLoaderCallbacks baseLoaderCallbacks = imagePickerFragment.selectionState;
            baseLoaderCallbacks.getClass();
            Bundle bundle = new Bundle();
            // The album travels in the bundle under "ARGS_ALBUM"; restartLoader with id 1 drops
            // any earlier load under that id and starts a new one with this bundle.
            bundle.putParcelable("ARGS_ALBUM", fromCursor);
            baseLoaderCallbacks.loaderManager.restartLoader(1, bundle, baseLoaderCallbacks);
            // This toggles the album list: it hides the list when it
            // is shown and shows it when it is hidden.
            imagePickerFragment.toggleAlbumList(!(imagePickerFragment.albumListView.getVisibility() == View.VISIBLE));
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(CompressorLayoutIds.ob_compressor_album_list_item, viewGroup, false);
        // One listener, this adapter, serves every row; onClick tells the rows apart by layout
        // position.
        view.setOnClickListener(this);
        FontViewHolder2 anySubsViewHolder = new FontViewHolder2(view);
        anySubsViewHolder.fontImage = (ImageView) view.findViewById(ViewIds6.albumThumb);
        anySubsViewHolder.nameText = (TextView) view.findViewById(ViewIds6.album_name);
        anySubsViewHolder.descriptionText = (TextView) view.findViewById(ViewIds6.photo_count);
        anySubsViewHolder.progressBar = (ProgressBar) view.findViewById(ViewIds6.progressBar);
        return anySubsViewHolder;
    }
}
