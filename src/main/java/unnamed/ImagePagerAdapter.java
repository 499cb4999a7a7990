/*
 * Pager adapter with two page kinds, chosen by whether statuses is null. Compressor previews
 * inflate a layout, load a downscaled image, label it skipped or compressed from statuses, and
 * attach long-click and touch listeners built from the page's views. Result pages are a bare
 * ImageView that reports taps to itemClickListener. Each page view is its own key, which
 * isViewFromObject and destroyItem rely on.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.io.File;
import java.util.ArrayList;

public final class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * imageUris, statuses and labels are indexed by the same page position.
     */
    public final ArrayList<Uri> imageUris;
    public final Context context;
    public final ImageLoader imageLoader;
    public final ArrayList<String> statuses;
    public final ArrayList<String> labels;

    /**
     * Compressor constructor. Statuses must have an entry for every uri, and context supplies the
     * label strings.
     */
    public ImagePagerAdapter(Context context, ImageLoader2 imageLoader, ArrayList<String> labels, ArrayList<Uri> imageUris, ArrayList<String> statuses) {
        this.imageUris = imageUris;
        this.context = context;
        this.imageLoader = imageLoader;
        this.statuses = statuses;
        this.labels = labels;

    }

    /**
     * Pager of saved result images (one uri each), as the tools' share screen shows them. A tap on
     * a page goes to itemClickListener with the page's uri.
     */
    public ImagePagerAdapter(ImageLoader2 imageLoader, ArrayList imageUris) {
        this.imageUris = imageUris;
        this.context = null;
        this.imageLoader = imageLoader;
        this.statuses = null;
        this.labels = null;
    }

    /**
     * Read at click time, so a listener set after the pages are built still receives taps.
     */
    public ItemClickListener itemClickListener;

    @Override
    public int getCount() {
        // The page count comes from imageUris alone.
        return imageUris.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a plain identity check matches view to
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Result pages have no compression status; they show just the image.
        if (statuses == null) {
            return instantiateResultPage(container, position);
        }
        View view = LayoutInflater.from(container.getContext()).inflate(CompressorLayoutIds.ob_compressor_item_firstpreview, container, false);

        ImageView compressed_imageView = view.findViewById(ViewIds6.compressed_imageView);
        CardView cardCantainer = view.findViewById(ViewIds6.cvImh);
        RelativeLayout imageContainer = view.findViewById(ViewIds6.relative);
        ProgressBar progressBar = view.findViewById(ViewIds6.progress_bar);
        TextView txtLabel = view.findViewById(ViewIds6.tv_skip);

        // The uri's string form is used as a file path, then turned back into a path through
        // Uri.fromFile before loading.
        File file = new File(imageUris.get(position).toString());
        Uri photoURI = Uri.fromFile(file);
        String imageUrl = photoURI.getPath();

        if (imageUrl != null) {
            loadPreview(progressBar, compressed_imageView, imageUrl);
        }

        // Only the exact skip status gets the skipped label; any other status counts as
        // compressed.
        if (statuses.get(position).equals(context.getString(ResourceIds.ob_compressor_skip))) {
            txtLabel.setText(context.getString(ResourceIds.ob_compressor_skipped));
        } else {
            txtLabel.setText(context.getString(ResourceIds.ob_compressor_compressed));
        }

        LongClickListeneron longClickListeneron;
        // Both listeners receive the page's label, progress bar, image view, card and position, so
        // each one acts on its own page.
        longClickListeneron = new LongClickListeneron(this, txtLabel, progressBar, compressed_imageView, position, cardCantainer);
        imageContainer.setOnLongClickListener(longClickListeneron);


        TouchListeneron listeneron;

        listeneron = new TouchListeneron(this, progressBar, compressed_imageView, imageUrl, cardCantainer, position, txtLabel);
        imageContainer.setOnTouchListener(listeneron);

        container.addView(view);
        return view;
    }

    public final Object instantiateResultPage(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String uri = String.valueOf(imageUris.get(position));
        ((ImageLoader2) imageLoader).loadImage(imageView, uri, null);
        // The lambda captures this page's position and uri.
        imageView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, uri);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added.
        container.removeView((View) object);
    }

    /**
     * Shows the progress bar, then requests the bitmap with a file prefix added, capped at
     * 1080×1080 and loaded at IMMEDIATE priority.
     */
    public final void loadPreview(final ProgressBar progressBar, final ImageView imageView, String uri) {
        progressBar.setVisibility(View.VISIBLE);
        String imgUri = ImageFileUtils.addFilePrefix(uri);
        ((ImageLoader2) imageLoader).loadBitmapSized(imgUri, new ImageLoadCallback10(progressBar, 4), new ImageLoadCallback8(imageView, 8), 1080, 1080, LoadPriority.IMMEDIATE);
    }

}
