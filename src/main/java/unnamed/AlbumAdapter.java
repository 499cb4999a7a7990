/*
 * Shows one row per image album from a cursor in a RecyclerView, with the album's name, thumbnail
 * and photo count. The constructor queries MediaStore once for the most recently taken image and
 * keeps its path in filePath. Rows whose bucket id is "-1" use that path as their thumbnail. A row
 * click moves the cursor of the adapter held by the click listener to the clicked position, shows
 * that album's name in PhotoPickerActivity, restarts loader 1 with the album and toggles the album
 * list. onAttachedToRecyclerView must have run before any click, because onClick reads
 * recyclerView to find the position.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

public final class AlbumAdapter extends CursorRecyclerAdapter implements View.OnClickListener {

    public final Context context;
    /**
     * Set only in onAttachedToRecyclerView; onClick calls it without a null check.
     */
    public RecyclerView recyclerView;
    /**
     * When null, clicks do nothing; onClick casts its first field to ViewCallbackAdapter and its
     * second field to GalleryLoaderCallbacks.
     */
    public ChildFontSelectListener clickListener;
    public final LayoutInflater inflater;
    public final ImageLoader2 imageLoader;
    /**
     * Path of the newest image, or empty when the query finds no rows or throws.
     */
    public String filePath = "";

    public AlbumAdapter(final Context context) {
        super(context, 0);
        this.context = context;
        inflater = LayoutInflater.from(context);
        String recentFilePath = "";
        int defaultValue = MatrixUtils.state;
        try {
            // Only the file path and the date-taken column are read; DATE_TAKEN DESC puts the
            // newest image on the first row.
            final String[] columns = new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN };
            Cursor media =
                context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (media != null) {
                int count = media.getCount();
            }
            if (media != null) {
                // moveToFirst is false on an empty cursor, so recentFilePath stays empty; the
                // cursor is closed in both branches.
                if (media.moveToFirst() && media.getCount() > 0) {
                    int datacolum = media.getColumnIndex(MediaStore.Images.Media.DATA);
                    String mOpenFilePath = media.getString(datacolum);
                    recentFilePath = mOpenFilePath;
                    media.close();
                } else {
                    media.close();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        filePath = recentFilePath;
        imageLoader = new ImageLoader2(context);
    }

    @Override public final void bindViewHolder(final RecyclerView.ViewHolder vh, final Cursor cursor) {
        AlbumViewHolder holder = (AlbumViewHolder) vh;
        // Builds the album from the row the cursor currently points at.
        final AlbumItem album = AlbumItem.fromCursor(cursor);
        holder.nameView.setText(album.albumName);
        String thumbUrl = null;

        // With a null or empty bucket id, only the name is set and the thumbnail and count are
        // left unchanged.
        if(album.bucketId != null && !album.bucketId.isEmpty()) {

            try {
                String albumId = album.bucketId;
                // Bucket "-1" swaps in the newest image path when filePath is non-empty; for
                // example, filePath "" keeps album.thumbPath. A null filePath also enters this
                // branch, which makes thumbUrl null, so no image is loaded.
                if (albumId.equals("-1")) {
                    thumbUrl = album.thumbPath;
                    if(filePath == null || filePath.length() > 0){
                        thumbUrl = filePath;
                    }
                } else {
                    thumbUrl = album.thumbPath;
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.logCollageError(e);
                thumbUrl = null;
            }


            // The progress bar is shown only when a load is actually started.
            if (imageLoader != null && thumbUrl != null && !thumbUrl.isEmpty()) {
                holder.progressBar.setVisibility(View.VISIBLE);

                if (!thumbUrl.startsWith("content://")
                        && !thumbUrl.startsWith("file://")
                        && !thumbUrl.startsWith("file:///android_asset/")) {
                    thumbUrl = FileUtils.toUriString(thumbUrl);
                }
                // Requests a 50 by 50 decode at HIGH priority, with the callback tied to this
                // holder.
                imageLoader.loadImageWithSize(holder.thumbView, thumbUrl,
                        new ImageLoadCallback3(holder, 1), 50, 50, LoadPriority.HIGH);
            }
            Context gvalue = context;
            // The count is written only while the context is valid, formatted through the
            // bracket_num string with photoCount.
            if (AppUtils.isContextValid(gvalue)) {
                holder.countView.setText(
                        gvalue.getResources().getString(R.string.bracket_num, album.photoCount)
                );
            }
        }
    }

    @Override public final int getItemCount() {
        return super.getItemCount();
    }

    @Override public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override public final void onClick(View view) {
        if (clickListener != null) {
            // Position of the clicked row view within the attached RecyclerView.
            int position = recyclerView.getChildLayoutPosition(view);
            ChildFontSelectListener listener = clickListener;
            CursorRecyclerAdapter adapter = ((GalleryLoaderCallbacks) listener.second).adapter;
            Cursor current;
            Cursor selected;
            // When the adapter's data is invalid or its cursor is null, fromCursor is given null.
            if (adapter.dataValid && (current = adapter.cursor) != null) {
                // Moves the shared cursor itself, so the album is read from the clicked row.
                current.moveToPosition(position);
                selected = adapter.cursor;
            } else {
                selected = null;
            }
            AlbumItem album = AlbumItem.fromCursor(selected);
            ViewCallbackAdapter activityHolder = (ViewCallbackAdapter) listener.first;
            PhotoPickerActivity activity = (PhotoPickerActivity) activityHolder.target;
            activity.albumNameView.setText(album.albumName);
            PhotoAlbumLoaderCallbacks loader = activity.galleryState;
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARGS_ALBUM", album);
            // Loader id 1 is restarted with the album under "ARGS_ALBUM", using the activity's
            // loader callbacks.
            loader.loaderManager.restartLoader(1, bundle, loader);
            // Passes true when the album list is not visible and false when it is.
            activity.toggleAlbumList(activity.albumListView.getVisibility() != View.VISIBLE);
        }
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.obgallerylib_album_list_item, parent, false);
        // Every row shares this adapter as its click handler; onClick tells rows apart by layout
        // position.
        itemView.setOnClickListener(this);
        AlbumViewHolder holder = new AlbumViewHolder(itemView);
        holder.thumbView = itemView.findViewById(R.id.albumThumb);
        holder.nameView = itemView.findViewById(R.id.album_name);
        holder.countView = itemView.findViewById(R.id.photo_count);
        holder.progressBar = itemView.findViewById(R.id.progressBar);
        return holder;
    }
}
