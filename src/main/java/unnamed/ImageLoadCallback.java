package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.ui.activity.ShareImgActivity;

/**
 * Result of one image load, as a load target (the bitmap is handed over when ready) or as a load
 * listener; kind picks the screen: share screen 0 (shown straight in the view) / 1 (bitmap for the
 * preview), image overlay 0 (the chosen overlay) / 1 (the photo under it), mockup card 1, how-to
 * page 0, shadow card 10 (the loader fills the card itself).
 */
public final class ImageLoadCallback extends SizeTarget implements ImageLoadListener {
    public final Object target;
    public final int kind;

    public ImageLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ImageLoadCallback(int kind) {
        this(null, kind);
    }

    @Override
    public void loadModel(Object resource, Filter2 transition) {
        if (resource instanceof Bitmap) {
            onBitmap((Bitmap) resource);
        }
    }

    @Override
    public void onBitmapLoaded(BitmapSink imageView, Bitmap bitmap) {
        onBitmap(bitmap);
    }

    @Override
    public void onFailed() {
        loadEnded();
    }

    private void onBitmap(Bitmap bitmap) {
        if (target instanceof ShareImgActivity) {
            ShareImgActivity activity = (ShareImgActivity) target;
            if (kind == 1 && bitmap != null && activity.templateImageView != null) {
                activity.templateImageView.setImageBitmap(bitmap);
            }
        } else if (target instanceof ImageOverlayEditorFragment) {
            ImageOverlayEditorFragment fragment = (ImageOverlayEditorFragment) target;
            if (kind == 1) {
                // The photo the overlay is blended onto.
                fragment.bitmapTempSave = bitmap;
                if (fragment.originalImageView != null) {
                    fragment.originalImageView.setImageBitmap(bitmap);
                }
                // An overlay that loaded first is blended now.
                fragment.onOpacityChange((int) fragment.current_opacity);
            } else {
                // The chosen overlay, blended at the current opacity.
                fragment.bitmapRemovedColor = bitmap;
                fragment.onOpacityChange((int) fragment.current_opacity);
            }
        } else if (target instanceof HowToUseFragment4) {
            HowToUseFragment4 fragment = (HowToUseFragment4) target;
            if (fragment.imgScale != null && bitmap != null) {
                fragment.imgScale.setImage(ImageSource.bitmap(bitmap));
            }
        }
        loadEnded();
    }

    // Hides the spinner that was shown while the image loaded, whether it loaded or not.
    private void loadEnded() {
        if (target instanceof ShareImgActivity) {
            ShareImgActivity activity = (ShareImgActivity) target;
            activity.isImageLoading = false;
            if (activity.loadingProgress != null) {
                activity.loadingProgress.setVisibility(View.GONE);
            }
        } else if (target instanceof MockupViewHolder) {
            MockupViewHolder holder = (MockupViewHolder) target;
            if (holder.progressBar != null) {
                holder.progressBar.setVisibility(View.GONE);
            }
            if (holder.shimmerContainer != null) {
                holder.shimmerContainer.setVisibility(View.GONE);
            }
        } else if (target instanceof HowToUseFragment4) {
            HowToUseFragment4 fragment = (HowToUseFragment4) target;
            if (fragment.progressBar != null) {
                fragment.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
