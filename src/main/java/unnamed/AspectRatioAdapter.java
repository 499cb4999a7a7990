/*
 * Binds the rows of a horizontal-style sample picker in which each row shows a scaled preview
 * image, a one-based index and an optional badge. When the item list is empty, the adapter still
 * reports one row and fills it from sampleWidth, sampleHeight and tempUrl, so a single placeholder
 * sample appears. For real items the preview URL comes from the item's own sample image or from
 * baseUrl plus the item's webp name. Rows are sized to keep the source aspect ratio, and the row
 * at ApiEndpoints.currentPageIndex gets a highlight background. Recycled rows have their pending
 * image load cleared through imageLoader.
 */
package unnamed;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class AspectRatioAdapter extends RecyclerView.Adapter {

    /**
     * Source rows, read as JsonListObj; an empty list switches binding to the placeholder branch.
     */
    public ArrayList items;
    public ItemClickListener itemClickListener;
    public ImageLoader imageLoader;

    /**
     * Multiplied by 100 to get the length of a row's longer side, so a scale of 2 gives 200.
     */
    public float scale;
    /**
     * Dimensions used for the placeholder row only when items is empty.
     */
    public float sampleWidth;
    public float sampleHeight;

    /**
     * Prefix for remote webp previews when an online item has no sample image.
     */
    public String baseUrl;
    /**
     * Image shown by the placeholder row.
     */
    public String tempUrl;

    /**
     * Any non-zero value hides the badge regardless of purchase state.
     */
    public int layoutMode;
    public RecyclerView recyclerView;

    @Override
    public final int getItemCount() {
        // Never returns 0: an empty list still yields one placeholder row.
        return items.size() == 0 ? 1 : items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ListUtils.inflate(parent, R.layout.view_aspect_ratio_sample_img, parent, false);
        return new SampleViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        SampleViewHolder holder = (SampleViewHolder) vh;

        ArrayList itemList = items;
        itemList.size();
        int itemCount = itemList.size();
        RecyclerView recycler = recyclerView;
        float a2 = scale;

        if (itemCount > 0) {
            // A null entry binds nothing, so the recycled holder keeps whatever it last displayed.
            JsonListObj item = (JsonListObj) itemList.get(position);
            if (item != null) {

                // The badge is shown only in layout mode 0 for users without the ad-free purchase.
                if (layoutMode != 0 || SessionManager.getInstance() != null && SessionManager.getInstance().isPurchasedAdFree()) {
                    ImageView badge = holder.badgeView;
                    if (badge != null) badge.setVisibility(View.GONE);
                } else {
                    ImageView badge = holder.badgeView;
                    if (badge != null) badge.setVisibility(View.VISIBLE);
                }

                item.toString();

                String imageUrl = "";

                if (item.getIsOffline().intValue() == 1) {
                    if (item.getSampleImg() == null || item.getSampleImg().isEmpty()) {
                        imageUrl = "";
                    } else {
                        imageUrl = item.getSampleImg();
                    }
                } else if (item.getSampleImg() == null || item.getSampleImg().isEmpty()) {
                    String base = this.baseUrl;
                    if (base != null && !base.isEmpty() && item.getWebpName() != null && !item.getWebpName().isEmpty()) {
                        imageUrl = StringUtils.joinPath(base, "webp_original/").append(item.getWebpName()).toString();
                    } else {
                        imageUrl = "";
                    }
                } else {
                    imageUrl = item.getSampleImg();
                }

                float computedHeight = a2 * 100.0f;
                float itemWidth = item.getWidth();
                float itemHeight = item.getHeight();

                // Fits the longer side to scale*100 and scales the shorter side proportionally.
                // For example, with scale 2 a 400x200 item becomes 200x100 (ratio 2), and a
                // 300x600 item becomes 100x200 (ratio 0.5).
                if (computedHeight > 0 && itemWidth > 0 && itemHeight > 0) {
                    float finalHeight;
                    float finalWidth;

                    if (itemWidth >= itemHeight) {
                        finalWidth = computedHeight;
                        finalHeight = (computedHeight * itemHeight) / itemWidth;
                    } else {
                        finalHeight = computedHeight;
                        finalWidth = (computedHeight * itemWidth) / itemHeight;
                    }

                    float aspectRatio = finalWidth / finalHeight;
                    holder.getClass();
                    Dimensions dimensions = holder.dimensions;
                    dimensions.getClass();
                    DimensionAware aware = holder.sizeCalculator;
                    aware.applySize(aspectRatio, finalWidth, finalHeight);
                }

                if (ApiEndpoints.currentPageIndex == position) {
                    holder.backgroundView.setBackgroundResource(R.drawable.bg_preview_img);
                } else {
                    holder.backgroundView.setBackgroundColor(Color.TRANSPARENT);
                }

                int recyclerHeight = recycler.getHeight();

                // With no URL, no load is started and the placeholder view is hidden.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    holder.loadImage(imageUrl);
                } else {
                    holder.placeholderView.setVisibility(View.GONE);
                }

                if (position >= 0) {
                    // The index is shown one-based, so position 0 displays "1".
                    int displayNumber = position + 1;
                    String displayStr = String.valueOf(displayNumber);
                    holder.indexText.setText(displayStr);
                }

                // A third argument of 0 marks an item row; the placeholder row passes 1.
                holder.itemView.setOnClickListener(new ClickHandler(this, holder, 0));
            }
        } else {

            if (layoutMode != 0 || SessionManager.getInstance() != null && SessionManager.getInstance().isPurchasedAdFree()) {
                ImageView badge = holder.badgeView;
                if (badge != null) badge.setVisibility(View.GONE);
            } else {
                ImageView badge = holder.badgeView;
                if (badge != null) badge.setVisibility(View.VISIBLE);
            }

            float computedHeight = a2 * 100.0f;
            float itemHeight = sampleHeight;
            float itemWidth = sampleWidth;

            if (itemHeight > 0 && itemWidth > 0 && computedHeight > 0) {
                float finalHeight;
                float finalWidth;

                // Same fitting as for items, except that a square sample takes the height branch;
                // both branches give the same square result, for example 200x200 at scale 2.
                if (itemHeight >= itemWidth) {
                    finalHeight = computedHeight;
                    finalWidth = (computedHeight * itemWidth) / itemHeight;
                } else {
                    finalWidth = computedHeight;
                    finalHeight = (computedHeight * itemHeight) / itemWidth;
                }

                float aspectRatio = finalWidth / finalHeight;
                holder.getClass();
                Dimensions dimensions = holder.dimensions;
                dimensions.getClass();
                DimensionAware aware = holder.sizeCalculator;
                aware.applySize(aspectRatio, finalWidth, finalHeight);
            }

            if (ApiEndpoints.currentPageIndex == position) {
                holder.backgroundView.setBackgroundResource(R.drawable.bg_preview_img);
            } else {
                holder.backgroundView.setBackgroundColor(Color.TRANSPARENT);
            }

            int recyclerHeight = recycler.getHeight();
            Log.e("Ee0", "onBindViewHolder: currentRecyclerView height: " + recyclerHeight);

            String url = tempUrl;

            Log.e("Ee0", "onBindViewHolder: currentRecyclerView tempURL: " + url);

            if (url != null && !url.isEmpty()) {
                holder.loadImage(url);
            } else {
                holder.placeholderView.setVisibility(View.GONE);
            }

            if (position >= 0) {
                int displayNumber = position + 1;
                String displayStr = String.valueOf(displayNumber);
                holder.indexText.setText(displayStr);
            }

            holder.itemView.setOnClickListener(new ClickHandler(this, holder, 1));
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder vh) {
        SampleViewHolder holder = (SampleViewHolder) vh;
        // The pending image request is cleared so that a reused row does not receive a stale
        // picture.
        super.onViewRecycled(holder);

        if (holder instanceof SampleViewHolder) {
            ImageLoader loader = imageLoader;
            if (loader != null && holder != null) {
                ImageView view = holder.imageView;
                if (view != null) {
                    ((ImageLoader2) loader).clear(view);
                }
            }
        }
    }
}
