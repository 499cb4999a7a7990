/*
 * Inflates one sample layout per item and fits each thumbnail into a square box of 100·scale
 * units. It rounds the card corners, numbers pages from 1, and starts an image load whose path
 * depends on the ad-free purchase status. activity, items, imageLoader, recyclerView and scale
 * must all be set before the first bind. Recycled holders have their image cleared through the
 * same loader.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Binds page thumbnails. Every item must be a ResizeCanvasItem, and the page at
 * ApiEndpoints.currentPageIndex is highlighted.
 */
public final class PageAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_SAMPLE = 0;
    public Activity activity;
    public ArrayList items;
    public ImageLoader2 imageLoader;
    public RecyclerView recyclerView;
    /**
     * Multiplies 100 to give the side of the square box each thumbnail is fitted into.
     */
    public float scale;
    public ItemClickListener emptyView;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = StringUtils.inflate(parent, R.layout.view_aspect_ratio_sample_img, parent, false);
        return new PageViewHolder(this, view);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        PageViewHolder sample = (PageViewHolder) holder;
        super.onViewRecycled(sample);
        // Clears the front card when the holder is recycled, so a reused view does not keep the
        // previous page's image while the new one loads.
        if ((sample instanceof PageViewHolder) && this.imageLoader != null && sample != null && sample.frontCard != null) {
            this.imageLoader.clearImage(sample.frontCard);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageViewHolder viewHolder = (PageViewHolder) holder;
        ResizeCanvasItem item = (ResizeCanvasItem) this.items.get(position);
        // A null item skips the whole bind, leaving whatever the recycled holder last showed.
        if (item != null) {
            String imageUrl = item.getSampleImage();
            float widthDimension = this.scale * 100.0F;
            float originalWidth = item.getWidth();
            float originalHeight = item.getHeight();
            // Sizing is skipped when either item dimension or the box size is not positive, which
            // also avoids dividing by zero.
            if (originalHeight > 0.0F && originalWidth > 0.0F && widthDimension > 0.0F) {
                float heightDimension;
                // Fit the sample into a square box of the scaled size, keeping the item's proportions
                if (originalHeight >= originalWidth) {
                    // With scale 2 the box is 200: a 300×600 item becomes 100×200, and an 800×400
                    // item becomes 200×100 with ratio 2.0.
                    heightDimension = widthDimension;
                    widthDimension = (widthDimension * originalWidth) / originalHeight;
                } else {
                    heightDimension = (originalHeight * widthDimension) / originalWidth;
                }
                float pixel = widthDimension / heightDimension;
                viewHolder.hostFrontCard.setAspectRatio(pixel, widthDimension, heightDimension);
            }
            if (viewHolder.cardView != null) {
                // Canvas number 3 gets a radius of half the item's original width, not its fitted
                // width; all others get 3dp.
                if (3 == item.getRatioCanvasNo()) {
                    viewHolder.cardView.setRadius(originalWidth / 2.0F);
                } else {
                    viewHolder.cardView.setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, this.activity.getResources().getDisplayMetrics()));
                }
            }
            // The highlight follows a global index, so moving it needs the old and new positions
            // rebound.
            if (ApiEndpoints.currentPageIndex == position) {
                viewHolder.previewImgLayout.setBackgroundResource(R.drawable.bg_preview_img);
            } else {
                viewHolder.previewImgLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            this.recyclerView.getHeight();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                try {
                    // Ad-free users load through the size-bounded path, capped at 2048×2048 with
                    // listener mode 0; others use the transform path with listener mode 1. Any
                    // failure, including one from the session lookup, hides the progress bar.
                    boolean loadinge = SessionManager.getInstanceG().isPurchasedAdFree();
                    if (loadinge) {
                        viewHolder.adapter.imageLoader.loadImageWithSize(viewHolder.frontCard, imageUrl, new SampleImageLoadListener(viewHolder, 0), 2048, 2048, LoadPriority.IMMEDIATE);
                    } else {
                        viewHolder.adapter.imageLoader.loadImageWithTransform(imageUrl, new SampleImageLoadListener(viewHolder, 1), new ErrorHandler2(16), LoadPriority.IMMEDIATE);
                    }
                } catch (Throwable darn) {
                    // Loading could not be started, so no progress is shown
                    viewHolder.progressBar.setVisibility(View.GONE);
                }
            } else {
                // Without a URL no load starts here, so the progress bar stays visible.
                viewHolder.progressBar.setVisibility(View.VISIBLE);
            }

            if (position >= 0) {
                // Page numbers are shown 1-based.
                viewHolder.pageNumText.setText(String.valueOf(position + 1));
            }
            // A new listener with selector 4 is attached on every bind, carrying this adapter and
            // the holder.
            viewHolder.itemView.setOnClickListener(new ClickDispatcher(4, this, viewHolder));
        }
    }

}
