/*
 * RecyclerView adapter over a list of selected images in which each null entry stands for an
 * add-image card and every other entry is an ImageItem. getItemViewType maps that to view type 1
 * or 0, and onCreateViewHolder inflates the matching layout. onBindViewHolder loads the image
 * through the loader and wires the delete and add clicks.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public final class SelectedImagesAdapter extends RecyclerView.Adapter {
    public boolean hasChanged;
    public final String logTag = "ObImageCompressorSelectedImageAdapter";
    public final ArrayList images;
    public final ImageLoader imageLoader;
    public final Context context;
    public final MessageListener itemListener;
    public final LinearLayout container;
    public DispatchListener callback;

    public SelectedImagesAdapter(LinearLayout linearLayout, Context context, ImageLoader2 imageLoader, ArrayList list, MessageListener itemListener) {
        this.images = list;
        // The loader is stored under the ImageLoader type and cast back to ImageLoader2 when
        // binding.
        this.imageLoader = imageLoader;
        this.context = context;
        this.itemListener = itemListener;
        this.container = linearLayout;
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Example: [img, img, null] gives types 0, 0, 1, so the add card appears where the null
        // is.
        return this.images.get(i) == null ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericViewHolder, int i) {
        if (genericViewHolder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) genericViewHolder;
            ImageItem imageItem = (ImageItem) this.images.get(i);
            // filePath must not be null, because new File(null) throws NullPointerException.
            String path = Uri.fromFile(new File(imageItem.filePath)).getPath();
            // Priority 4 is Log.INFO.
            Log.println(4, this.logTag, StringUtils.concat("onBindViewHolder__tempURL: ", path));
            imageViewHolder.progressBar.setVisibility(View.VISIBLE);
            if (path != null) {
                String addFilePrefix = ImageFileUtils.addFilePrefix(path);
                ((ImageLoader2) this.imageLoader).loadImage(imageViewHolder.image, addFilePrefix, new ImageLoadCallbacks(imageViewHolder, 0));
            }
            // The delete listener captures position i at bind time. After the list shifts, rows
            // must be rebound so that deletes reach the right item.
            imageViewHolder.deleteLayout.setOnClickListener(new ItemClickListener4(i, 4, this));
        } else if (genericViewHolder instanceof CardViewHolder) {
            ((CardViewHolder) genericViewHolder).addImageCard.setOnClickListener(new ClickDispatcher3(this, 11));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any view type other than 0 gets the add-new card.
        if (i == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(CompressorLayoutIds.ob_compressor_item_images, viewGroup, false);

            return new ImageViewHolder(inflate);
        }
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(CompressorLayoutIds.ob_compressor_card_add_new, viewGroup, false);

        return new CardViewHolder(itemView);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder genericViewHolder) {
        super.onViewRecycled(genericViewHolder);
    }
}
