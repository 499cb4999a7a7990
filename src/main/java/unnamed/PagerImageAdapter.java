/*
 * ViewPager adapter with two layouts. mode 0 comes from the two-argument constructor and pages a
 * list of Uris through the compressor preview layout. mode 1 comes from the no-argument
 * constructor and pages image URL strings on purchase cards. Each page is inflated, its image is
 * loaded through the ImageLoader2 with a callback tied to the page's progress bar, and the view is
 * added to the container. The same view is returned as the page key.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nra.productmarketingmaker.R;

import java.io.File;
import java.util.ArrayList;

public final class PagerImageAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final int mode;
    /**
     * items and imageLoader stay null here and must be assigned before the pager calls getCount or
     * instantiateItem.
     */
    public PagerImageAdapter() {
        super();
        mode=1;
    }
    public PagerImageAdapter(ImageLoader2 imageLoader, ArrayList imageList) {
        super();
        mode=0;
        this.items = imageList;
        this.imageLoader = imageLoader;
    }
    public ArrayList items;
    /**
     * Declared as ImageLoader but cast to ImageLoader2 when loading, so it must hold an
     * ImageLoader2.
     */
    public ImageLoader imageLoader;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {

        // Both modes add their view straight to the container, so removing that view is enough to
        // release the page.
        switch (mode) {
            case 0:
                container.removeView((View) object);
                break;
            default:
                container.removeView((View) object);
                break;
        }
    }

    @Override
    public final int getCount() {

        switch (mode) {
            case 0: {
                return items.size();
            }
            default:
                return items.size();

        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View itemView = null;

        switch (mode) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                itemView = inflater.inflate(CompressorLayoutIds.ob_compressor_item_finalpreview, container, false);
                ImageView imageView = (ImageView) itemView.findViewById(ViewIds6.imageView);
                ProgressBar pbar = (ProgressBar) itemView.findViewById(ViewIds6.progress_bar);
                String newUri;

                // A content Uri string is used as it is. Anything else goes through File and
                // Uri.fromFile, and getPath returns the plain path: a Uri string of
                // "/sdcard/a.jpg" comes back as "/sdcard/a.jpg".
                if (((Uri) items.get(position)).toString().startsWith("content://")) {
                    newUri = ((Uri) items.get(position)).toString();
                } else {
                    File file = new File(((Uri) items.get(position)).toString());
                    newUri = Uri.fromFile(file).getPath();
                }

                // Paths that are not content Uris get the file prefix from ImageFileUtils before
                // loading.
                if (newUri != null) {
                    if (!newUri.startsWith("content://")) {

                        newUri = ImageFileUtils.addFilePrefix(newUri);
                    }
                    ImageLoadCallback10 loadCallback = new ImageLoadCallback10(pbar, 3);
                    ((ImageLoader2) imageLoader).loadImage(imageView, newUri, loadCallback);
                }

                container.addView(itemView);
                break;
            }

            default: {

                // A null entry adds nothing to the container and makes this method return null.
                if (items.get(position) != null) {

                    itemView = ListUtils.inflate(container, R.layout.card_purchase_pager, container, false);

                    String imageUri = (String) items.get(position);
                    ImageView sampleImageView = itemView.findViewById(R.id.imageView);
                    ProgressBar pbar = itemView.findViewById(R.id.progressBar);

                    pbar.setVisibility(View.VISIBLE);

                    // The progress bar is shown first so that the load callback can hide it when
                    // loading ends.
                    ImageLoadCallback10 loadCallback = new ImageLoadCallback10(pbar, 5);
                    ((ImageLoader2) imageLoader).loadImage(sampleImageView, imageUri, loadCallback);

                    container.addView(itemView);

                    itemView.setOnClickListener(new SimpleClickListener(2));
                }
            }

        }

        return itemView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the right match.
        return view == object;
    }
}
