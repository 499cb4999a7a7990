/*
 * Binds preview cells that keep an item's width-to-height ratio, show a badge when the display
 * mode and session allow it, and load a sample or webp image. When the item list is empty, the
 * adapter still reports one cell and fills it from the fallback size and image fields. Holders are
 * CollageItemHolder instances inflated from one layout. On recycle, their image is cleared through
 * the image loader, which is cast to ImageLoader2. displayMode and the session's ad-free state
 * decide badge visibility on both binding paths.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class AspectRatioPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ImageLoader imageLoader;
    public ArrayList<JsonListObj> items;
    public String fallbackImage;
    public float fallbackWidth;
    public float fallbackHeight;
    public int displayMode;
    public String webpBaseUrl;

    public AspectRatioPreviewAdapter() {
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one cell, so onBindViewHolder can show the fallback preview;
        // otherwise there is one cell per item.
        return this.items.size() == 0 ? 1 : this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CollageItemHolder CollageItemHolder = (CollageItemHolder) holder;
        int i = this.displayMode;
        String imageUrl = "";
        if (this.items != null && this.items.size() > 0) {
            JsonListObj jSONObject = this.items.get(position);
            if (jSONObject != null) {
                // The badge shows only in displayMode 0 when there is no session or the session
                // has not bought ad-free. For example, mode 0 with an ad-free purchase hides it,
                // and any other mode hides it.
                if (i == 0 && (SessionManager.getInstance() == null || !SessionManager.getInstance().isPurchasedAdFree())) {
                    ImageView imageView = CollageItemHolder.badgeView;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageView imageView2 = CollageItemHolder.badgeView;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.GONE);
                    }
                }
                // Offline items (isOffline == 1) use only the sample image. Online items try the
                // sample image first, then a path built from webpBaseUrl, the "webp_original/"
                // folder and the item's webp name; that path needs both the base and the name to
                // be non-empty.
                if (jSONObject.getIsOffline().intValue() == 1) {
                    if (jSONObject.getSampleImg() != null && !jSONObject.getSampleImg().isEmpty()) {
                        imageUrl = jSONObject.getSampleImg();
                    }
                } else if (jSONObject.getSampleImg() != null && !jSONObject.getSampleImg().isEmpty()) {
                    imageUrl = jSONObject.getSampleImg();
                } else if (this.webpBaseUrl != null && !this.webpBaseUrl.isEmpty() && jSONObject.getWebpName() != null && !jSONObject.getWebpName().isEmpty()) {
                    imageUrl = StringUtils.buildPathPrefix(this.webpBaseUrl, "webp_original/").append(jSONObject.getWebpName()).toString();
                }
                float width = jSONObject.getWidth();
                float height = jSONObject.getHeight();

                // The ratio is set from the item's size before any image is requested. For
                // example, 1080 by 1920 gives 0.5625.
                CollageItemHolder.ratioLayout.setAspectRatio(width / height, width, height);
                // With no usable URL the placeholder is hidden and no load is started.
                if (imageUrl == null || imageUrl.isEmpty()) {
                    CollageItemHolder.placeholderView.setVisibility(View.GONE);
                    return;
                } else {
                    CollageItemHolder.loadImage(imageUrl);
                    return;
                }
            }
            // A null item leaves the holder exactly as its previous binding left it.
            return;
        }
        // Reached only for the single cell reported for an empty list. The fallback size, the same
        // badge rule and the fallback image stand in for an item.
        float f = this.fallbackWidth;
        float f2 = this.fallbackHeight;

        CollageItemHolder.ratioLayout.setAspectRatio(f / f2, f, f2);
        ImageView imageView3 = CollageItemHolder.badgeView;
        if (i == 0 && (SessionManager.getInstance() == null || !SessionManager.getInstance().isPurchasedAdFree())) {
            if (imageView3 != null) {
                imageView3.setVisibility(View.VISIBLE);
            }
        } else if (imageView3 != null) {
            imageView3.setVisibility(View.GONE);
        }
        if (this.fallbackImage == null || this.fallbackImage.isEmpty()) {
            CollageItemHolder.placeholderView.setVisibility(View.GONE);
        } else {
            CollageItemHolder.loadImage(this.fallbackImage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollageItemHolder(this, ListUtils.inflate(parent, R.layout.view_aspect_ratio_preview_img, parent, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        CollageItemHolder CollageItemHolder = (CollageItemHolder) holder;
        super.onViewRecycled(CollageItemHolder);
        if (CollageItemHolder instanceof CollageItemHolder) {
            // Drops the image from the recycled view through ImageLoader2.clearImage. This is
            // skipped when no loader is set or the holder has no image view.
            ImageLoader imageLoader = this.imageLoader;
            if (imageLoader == null || CollageItemHolder == null || CollageItemHolder.imageView == null) {
                return;
            }
            ((ImageLoader2) imageLoader).clearImage(CollageItemHolder.imageView);
        }
    }
}
