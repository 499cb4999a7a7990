/*
 * Shows album rows from a cursor as list items with a thumbnail, a name and a photo count, and
 * reports clicked albums. bindViewHolder turns each cursor row into an AlbumModel, loads its
 * thumbnail through ImageLoader2 and fills the text views. onClick converts the clicked row view
 * to a layout position, moves the cursor of the adapter held by the listener's secondary to that
 * position, and passes the resulting AlbumModel to the listener's primary. The constructor also
 * starts one background task on a single-thread executor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AlbumListAdapter extends CursorRecyclerAdapter implements View.OnClickListener {
    /**
     * Set only in onAttachedToRecyclerView; onClick uses it without a null check, so clicks work
     * only once the adapter is attached.
     */
    public RecyclerView recyclerView;
    /**
     * When null, clicks are ignored. Otherwise onClick casts its secondary to MediaLoaderCallbacks
     * and its primary to ItemChoiceCallback, so both must have those types.
     */
    public Analytics listener;
    /**
     * Empty by default; when non-empty it replaces the thumbnail of the album whose id is "-1".
     */
    public String currentPath = "";
    public final Context context;
    public final LayoutInflater inflater;
    public final ImageLoader2 imageLoader;

    public AlbumListAdapter(Context context) {
        super(context, 1);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        ListenerAdapter listenerAdapter = new ListenerAdapter(this, 11);
        ExecutorService executorServiceNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
        executorServiceNewSingleThreadExecutor.execute(new SwitchTaskRunnable(context, 15, listenerAdapter, false));
        // shutdown() still lets the submitted task run to the end but accepts no new work, so the
        // executor's thread ends once that task is done.
        executorServiceNewSingleThreadExecutor.shutdown();
        this.imageLoader = new ImageLoader2(context);
    }

    @Override // unnamed.CursorRecyclerAdapter
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) viewHolder;
        AlbumModel albumModelFromCursor = AlbumModel.fromCursor(cursor);
        imageItemViewHolder.title.setText(albumModelFromCursor.name);
        String albumId = albumModelFromCursor.albumId;
        // Rows with a null or empty albumId get only their title; no thumbnail load and no photo
        // count are set for them.
        if (albumId != null && !albumId.isEmpty()) {
            String thumbPath;
            try {
                thumbPath = albumModelFromCursor.thumbPath;
                // The "-1" album takes the current path as its thumbnail when one is set.
                if (albumId.equals("-1")) {
                    String currentPath = this.currentPath;
                    if (currentPath != null && !currentPath.isEmpty()) {
                        thumbPath = this.currentPath;
                    }
                }
            } catch (Exception e) {
                // Any exception while picking the path leaves thumbPath null, which skips the
                // image load below; the photo count is still set.
                e.printStackTrace();
                thumbPath = null;
            }
            ImageLoader2 loader = this.imageLoader;
            if (loader != null && thumbPath != null && !thumbPath.isEmpty()) {
                imageItemViewHolder.progressBar.setVisibility(View.VISIBLE);
                String uri = !thumbPath.startsWith("content://") && !thumbPath.startsWith("file://")
                        && !thumbPath.startsWith("file:///android_asset/") ? FileUtils.toUriString(thumbPath) : thumbPath;
                // Asks for a 50 by 50 image at HIGH priority; the progress bar was made visible
                // just before, and the callback gets the holder.
                loader.loadImage(imageItemViewHolder.thumbnail, uri, new ImageLoadCallback3(imageItemViewHolder, 21), 50, 50, LoadPriority.HIGH);
            }
            // The count is written only when Logger.isContextValid accepts the context, so the
            // resource lookup never runs on a context it rejects.
            if (Logger.isContextValid(this.context)) {
                imageItemViewHolder.subtitle.setText(this.context.getResources().getString(StringResIds.ob_collage_grid_bracket_num, Long.valueOf(albumModelFromCursor.photoCount)));
            }
        }
    }

    @Override // unnamed.CursorRecyclerAdapter
    public final int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.listener != null) {
            // The layout position of the clicked row is used directly as the cursor row index.
            int childLayoutPosition = this.recyclerView.getChildLayoutPosition(view);
            Analytics listener = this.listener;
            CursorRecyclerAdapter adapter = ((MediaLoaderCallbacks) listener.secondary).adapter;
            Cursor adapterCursor;
            Cursor itemCursor;
            // When the data is not valid or the cursor is null, AlbumModel.fromCursor receives
            // null instead of a positioned cursor.
            if (adapter.dataValid && (adapterCursor = adapter.cursor) != null) {
                // This moves the shared cursor itself, which afterwards stays on the clicked row.
                adapterCursor.moveToPosition(childLayoutPosition);
                itemCursor = adapter.cursor;
            } else {
                itemCursor = null;
            }
            AlbumModel albumModelFromCursor = AlbumModel.fromCursor(itemCursor);
            ((ItemChoiceCallback) listener.primary).onItemChosen(albumModelFromCursor);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layoutId = LayoutRes4.ob_collage_grid_album_list_item;
        View viewInflate = this.inflater.inflate(layoutId, viewGroup, false);
        // The row's root view gets this adapter as its click listener, so onClick receives a
        // direct child of the RecyclerView, as getChildLayoutPosition needs.
        viewInflate.setOnClickListener(this);
        ImageItemViewHolder imageItemViewHolder = new ImageItemViewHolder(viewInflate);
        imageItemViewHolder.thumbnail = (ImageView) viewInflate.findViewById(ViewIds3.albumThumb);
        imageItemViewHolder.title = (TextView) viewInflate.findViewById(ViewIds3.album_name);
        imageItemViewHolder.subtitle = (TextView) viewInflate.findViewById(ViewIds3.photo_count);
        imageItemViewHolder.progressBar = (ProgressBar) viewInflate.findViewById(ViewIds3.progressBar);
        return imageItemViewHolder;
    }
}
