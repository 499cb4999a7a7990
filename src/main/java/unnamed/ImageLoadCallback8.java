/*
 * One image-load callback class shared by many screens: kind picks which branch of loadModel runs
 * and what type target is cast to. Branches show the loaded bitmap in a zoomable viewer, send it
 * to the system print flow, store or size it for a view, hand it to a background save task, or
 * just tell the target that loading ended. A kind that does not match the target's actual type
 * throws ClassCastException on the cast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.karumi.dexter.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.EditActivity;

public final class ImageLoadCallback8 extends SizeTarget {
    /**
     * Selects the branch in loadModel: 0 to 13 each have their own branch, and any other value
     * falls to the default.
     */
    public final int kind;
    /**
     * Screen or view that receives the result; its expected type depends on kind.
     */
    public final Object target;

    public ImageLoadCallback8(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.SizeTarget
    public final void loadModel(Object resource, Filter2 filter) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) resource;
                HowToUseFragment4 fragment = (HowToUseFragment4) target;
                // The null checks skip the update when the viewer or progress views are gone. A
                // recycled bitmap cannot be drawn, so in that case the progress bar stays visible.
                // Setup allows zooming up to 5x and jumps to 2x on double tap.
                if (fragment.imgScale != null && fragment.progressBar != null && !bitmap.isRecycled()) {
                    fragment.imgScale.setZoomEnabled(true);
                    fragment.imgScale.setMaxScale(5.0f);
                    fragment.imgScale.setDoubleTapZoomScale(2.0f);
                    fragment.imgScale.setImage(ImageSource.bitmap(bitmap));
                    fragment.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) resource;
                BgRemoveShareImgActivity activity = (BgRemoveShareImgActivity) target;
                if (AppUtils.isContextValid(activity)) {
                    // Prints the bitmap scaled to fit the page, under a job name made of the app
                    // name plus "_Print". An invalid activity skips printing.
                    androidx.print.PrintHelper printer = new androidx.print.PrintHelper(activity);
                    printer.setScaleMode(androidx.print.PrintHelper.SCALE_MODE_FIT);
                    printer.printBitmap(activity.getString(R.string.app_name) + "_Print", bitmap);
                }
                return;
            }
            case 2: {
                int state = EditActivity.DEFAULT_STATE;
                EditActivity editActivity = (EditActivity) target;
                // The loaded resource is not used here; only the activity's validity decides
                // whether onImageLoaded runs with true.
                if (AppUtils.isContextValid(editActivity)) {
                    EditActivity.onImageLoaded(editActivity, true);
                }
                return;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) resource;
                EraserFragment fragment = (EraserFragment) target;
                try {
                    // isLoading is set before the bitmap is taken. If the fragment is not resumed
                    // now, the flag stays true after this branch.
                    fragment.isLoading = true;
                    fragment.dismissProgress();
                    if (!bitmap.isRecycled()) {
                        fragment.sourceBitmap = null;
                        fragment.sourceBitmap = Bitmap.createBitmap(bitmap);
                        // Processing runs right away only when the fragment is resumed; clearing
                        // isLoading afterwards marks the load handled.
                        if (fragment.isResumed && fragment.isLoading) {
                            fragment.processImage(true);
                            fragment.isLoading = false;
                        }
                    } else {
                        bitmap.isRecycled();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                Bitmap bitmap = (Bitmap) resource;
                ShareFragment fragment = (ShareFragment) target;
                if (AppUtils.isContextValid(fragment.activity)) {
                    // Same print flow as kind 1, but it uses the fragment's activity and reads the
                    // name string through the fragment.
                    androidx.print.PrintHelper printer = new androidx.print.PrintHelper(fragment.activity);
                    printer.setScaleMode(androidx.print.PrintHelper.SCALE_MODE_FIT);
                    printer.printBitmap(fragment.getString(R.string.app_name) + "_Print", bitmap);
                }
                return;
            }
            case 5: {
                Bitmap bitmap = (Bitmap) resource;
                ObCShapeMainActivity activity = (ObCShapeMainActivity) target;
                BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                // cropDrawable is stored even when backImage is null. When backImage exists, the
                // drawable repeats along both axes to fill its background.
                activity.cropDrawable = drawable;
                if (activity.backImage != null) {
                    Shader.TileMode mode = Shader.TileMode.REPEAT;
                    drawable.setTileModeX(mode);
                    activity.cropDrawable.setTileModeY(mode);
                    activity.backImage.setBackground(activity.cropDrawable);
                }
                return;
            }
            case 6: {
                Bitmap bitmap = (Bitmap) resource;
                FontDownloadFragment fragment = (FontDownloadFragment) target;
                // Same viewer setup as kind 0, for a different fragment type.
                if (fragment.imgScale != null && fragment.progressBar != null && !bitmap.isRecycled()) {
                    fragment.imgScale.setZoomEnabled(true);
                    fragment.imgScale.setMaxScale(5.0f);
                    fragment.imgScale.setDoubleTapZoomScale(2.0f);
                    fragment.imgScale.setImage(ImageSource.bitmap(bitmap));
                    fragment.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            case 7: {
                Bitmap bitmap = (Bitmap) resource;
                ObFontInstallFontsFragment fragment = (ObFontInstallFontsFragment) target;
                // Same viewer setup as kind 0, for a different fragment type.
                if (fragment.imgScale != null && fragment.progressBar != null && !bitmap.isRecycled()) {
                    fragment.imgScale.setZoomEnabled(true);
                    fragment.imgScale.setMaxScale(5.0f);
                    fragment.imgScale.setDoubleTapZoomScale(2.0f);
                    fragment.imgScale.setImage(ImageSource.bitmap(bitmap));
                    fragment.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            case 8: {
                Bitmap bitmap = (Bitmap) resource;
                if (!bitmap.isRecycled()) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // For example, a 600x800 portrait image gets height MATCH_PARENT and width
                    // WRAP_CONTENT, an 800x600 one the reverse, and a square image wraps both
                    // sides.
                    ImageView view = (ImageView) target;
                    // Stretch the longer side to the parent and wrap the other one.
                    if (height > width) {
                        ((RelativeLayout.LayoutParams) view.getLayoutParams()).height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        ((RelativeLayout.LayoutParams) view.getLayoutParams()).width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    } else if (width > height) {
                        ((RelativeLayout.LayoutParams) view.getLayoutParams()).width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        ((RelativeLayout.LayoutParams) view.getLayoutParams()).height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    } else {
                        ((RelativeLayout.LayoutParams) view.getLayoutParams()).width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        ((RelativeLayout.LayoutParams) view.getLayoutParams()).height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    }
                    // A recycled bitmap skips both the layout change and setting the image.
                    view.setImageBitmap(bitmap);
                }
                return;
            }
            case 9: {
                Bitmap bitmap = (Bitmap) resource;
                BgRemoveShareImgActivity activity = (BgRemoveShareImgActivity) target;
                // Kind 9 repeats kind 1's print flow for the same activity type.
                if (AppUtils.isContextValid(activity)) {
                    androidx.print.PrintHelper printer = new androidx.print.PrintHelper(activity);
                    printer.setScaleMode(androidx.print.PrintHelper.SCALE_MODE_FIT);
                    printer.printBitmap(activity.getString(R.string.app_name) + "_Print", bitmap);
                }
                return;
            }
            case 10: {
                Bitmap bitmap = (Bitmap) resource;
                StickerMaskHowToUseFragment fragment = (StickerMaskHowToUseFragment) target;
                // Same viewer setup as kind 0, with the same null and recycled checks.
                if (fragment.imgScale != null && fragment.progressBar != null && !bitmap.isRecycled()) {
                    fragment.imgScale.setZoomEnabled(true);
                    fragment.imgScale.setMaxScale(5.0f);
                    fragment.imgScale.setDoubleTapZoomScale(2.0f);
                    fragment.imgScale.setImage(ImageSource.bitmap(bitmap));
                    fragment.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            case 11: {
                Bitmap bitmap = (Bitmap) resource;
                HowToUseStickerBlendFragment fragment = (HowToUseStickerBlendFragment) target;
                // Same viewer setup as kind 0, with the same null and recycled checks.
                if (fragment.imgScale != null && fragment.progressBar != null && !bitmap.isRecycled()) {
                    fragment.imgScale.setZoomEnabled(true);
                    fragment.imgScale.setMaxScale(5.0f);
                    fragment.imgScale.setDoubleTapZoomScale(2.0f);
                    fragment.imgScale.setImage(ImageSource.bitmap(bitmap));
                    fragment.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            case 12: {
                Bitmap bitmap = (Bitmap) resource;
                HowToUseFragment2 fragment = (HowToUseFragment2) target;
                // Same viewer setup as kind 0, with the same null and recycled checks.
                if (fragment.imgScale != null && fragment.progressBar != null && !bitmap.isRecycled()) {
                    fragment.imgScale.setZoomEnabled(true);
                    fragment.imgScale.setMaxScale(5.0f);
                    fragment.imgScale.setDoubleTapZoomScale(2.0f);
                    fragment.imgScale.setImage(ImageSource.bitmap(bitmap));
                    fragment.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            case 13: {
                Bitmap bitmap = (Bitmap) resource;
                StickerEditFragment fragment = (StickerEditFragment) target;
                // Progress is shown before the background work starts; BitmapSaveTask and
                // StickerEditObserver both receive the same fragment.
                fragment.showProgress();
                BitmapSaveTask worker = new BitmapSaveTask(fragment, bitmap, 1);
                // Process the bitmap in the background and deliver the result on the main thread.
                new AsyncSource(worker).runOn(TaskSchedulers.background).deliverOn(MainThreadScheduler.get()).subscribe(new StickerEditObserver(fragment));
                return;
            }
            default:
                // Any kind outside 0 to 13 lands here, including negative values, and the resource
                // is not passed on.
                TextEffectListFragment.onImageResult((TextEffectListFragment) target, true);
                return;
        }
    }
}
