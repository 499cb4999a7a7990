/*
 * Sends the end of one image load to the screen or list row that kind names. matches handles a
 * loaded resource and consume handles a failure, and most kinds of both go on to loadEnded.
 * loadEnded casts target to the holder or activity that its kind expects and hides that target's
 * loading views. Every branch of matches returns false, so the loader always goes on to show the
 * resource. If a target's class does not fit its kind, the cast throws a ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.FullScreenToolsActivity;

/**
 * Image load callback shared by many lists and screens. The kind tells what the target is; for a
 * list row the loading indicator is hidden once the load ends, whether it worked or not. matches
 * gets the loaded resource (returning false lets the loader show it), consume a failure.
 */
public final class ImageLoadCallback3 implements ImageLoadCallback9 {
    /**
     * Each switch case casts this to its own class. For kind 5, matches never reads it.
     */
    public final Object target;
    public final int kind;

    public ImageLoadCallback3(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean matches(Object resource) {
        switch (kind) {
            case 5:
                // The design image goes on to its target (ImageLoadCallback8 kind 2), which counts
                // it as loaded; counting here too would open the editor too early.
                return false;
            case 6: {
                // Only a Bitmap is set into finalImageView here. Any other resource is shown by
                // the loader alone, because false is still returned.
                FullScreenToolsActivity activity = (FullScreenToolsActivity) target;
                hide(activity.progressBar);
                if (activity.finalImageView != null && resource instanceof Bitmap) {
                    activity.finalImageView.setImageBitmap((Bitmap) resource);
                }
                return false;
            }
            // Kind 13 never hides a loading view, either here or in consume. A Drawable result is
            // set as well, so Bitmap and Drawable loads both reach the card image.
            case 13: {
                PremiumCardViewHolder holder = (PremiumCardViewHolder) target;
                if (holder.image != null) {
                    if (resource instanceof Bitmap) {
                        holder.image.setImageBitmap((Bitmap) resource);
                    } else if (resource instanceof Drawable) {
                        holder.image.setImageDrawable((Drawable) resource);
                    }
                }
                return false;
            }
            // For every other kind, a successful load only hides the indicator, and the loader
            // then shows the image.
            default:
                loadEnded();
                return false;
        }
    }

    @Override
    public final void consume(ImageRequest2 failedRequest) {
        switch (kind) {
            // The editor is told the design image failed. A success is counted by the target
            // instead, as matches explains.
            case 5:
                EditActivity.onImageLoaded((EditActivity) target, false);
                return;
            case 6:
                hide(((FullScreenToolsActivity) target).progressBar);
                return;
            case 13:
                return;
            // A failure hides the spinner but skips loadEnded, so the ready mark of kind 17
            // appears only after a success.
            case 17:
                hide(((InfoItemTwoHolder) target).progressView);
                return;
            default:
                loadEnded();
        }
    }

    /** Hides the target's loading indicator. */
    public final void loadEnded() {
        switch (kind) {
            case 1:
                hide(((AlbumViewHolder) target).progressBar);
                break;
            case 2:
                hide(((CardViewHolder4) target).progressBar);
                break;
            // The activity's imageLoading flag is cleared along with the spinner, so the screen
            // knows no load is running.
            case 3: {
                BgRemoveShareImgActivity activity = (BgRemoveShareImgActivity) target;
                activity.imageLoading = false;
                hide(activity.progressBar);
                break;
            }
            case 7:
                hide(((ItemViewHolder) target).progressBar);
                break;
            case 9:
                hide(((ToolViewHolder) target).progressBar);
                break;
            case 11:
                hide(((ItemRowViewHolder) target).loadingView);
                break;
            case 14:
                hide(((AppItemViewHolder) target).progressBar);
                break;
            case 15:
                hide(((NewAppViewHolder) target).progressBar);
                break;
            case 17: {
                InfoItemTwoHolder holder = (InfoItemTwoHolder) target;
                hide(holder.progressView);
                // The ready mark shows once the image is in.
                if (holder.readyView != null) {
                    holder.readyView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 18:
                hide(((SelectableViewHolder) target).progressView);
                break;
            case 21:
                hide(((ImageItemViewHolder) target).progressBar);
                break;
            case 22:
                hide(((ItemViewHolder11) target).progressBar);
                break;
            case 24:
                hide(((ImageViewHolder2) target).progressBar);
                break;
            case 25:
                hide(((StickerViewHolder2) target).progressBar);
                break;
            // Kinds 26 and 27 also hide a shimmer placeholder, so both loading views go away
            // together.
            case 26: {
                FontViewHolder holder = (FontViewHolder) target;
                hide(holder.progressBar);
                hide(holder.shimmerContainer);
                break;
            }
            case 27: {
                PurchaseViewHolder holder = (PurchaseViewHolder) target;
                hide(holder.progressBar);
                hide(holder.shimmerView);
                break;
            }
            case 28:
                hide(((FontViewHolder2) target).progressBar);
                break;
            // Kinds 5, 6 and 13, and any kind not listed, leave everything as it is here.
            default:
                break;
        }
    }

    /**
     * A null view is skipped. GONE also frees the view's layout space, so the row's image can take
     * it.
     */
    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
