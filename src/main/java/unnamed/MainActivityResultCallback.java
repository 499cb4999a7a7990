/*
 * Receives image-load outcomes for the background remover activity; the mode given at construction
 * selects the stage being handled. Modes 0 and 1 handle failure the same way: hide progress,
 * report a missing image through the activity callback, and finish. Other modes keep the activity
 * open and may show the retry layout. On success, mode 0 hands the bitmap to ImageSaveTask, mode 1
 * shows the input drawable and sizes the card to it, and other modes store and show the result
 * bitmap. matches returns true in every mode.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;
import com.talrono.obbackgroundremover.ui.view.ObBgRemoverMyCardView;

public final class MainActivityResultCallback implements ImageLoadCallback9 {

    public final ObBgRemoverMainActivity activity;
    public final int mode;

    public MainActivityResultCallback(ObBgRemoverMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void consume(ImageRequest2 error) {
        // Handle image load failure
        switch (mode) {
            case 0: {
                ObBgRemoverMainActivity activity = this.activity;
                activity.hideProgressDialog();

                ActivityCallback callback = activity.callback;
                if (callback != null) {
                    callback.onShowMessage(activity.getResources().getString(BgRemoverStrings.obBgRemoverErrorNoImage));
                }

                activity.finish();
                break;
            }
            case 1: {
                ObBgRemoverMainActivity activity = this.activity;
                activity.hideProgressDialog();

                ActivityCallback callback = activity.callback;
                if (callback != null) {
                    callback.onShowMessage(activity.getResources().getString(BgRemoverStrings.obBgRemoverErrorNoImage));
                }

                activity.finish();
                break;
            }
            default: {
                ObBgRemoverMainActivity activity = this.activity;
                activity.hideProgressDialog();

                // The retry layout appears only when processingState is 2 and no save is in
                // progress. Afterwards isSaving is cleared and isOutputReady is set even though
                // the load failed.
                if (activity.processingState == 2 && !activity.isSaving) {
                    if (activity.outputRetryLayout != null) {
                        activity.outputRetryLayout.setVisibility(View.VISIBLE);
                    }
                }
                activity.isSaving = false;
                activity.isOutputReady = true;
            }

        }
    }

    @Override
    public boolean matches(Object input) {
        // Handle image load success
        switch (mode) {
            case 0: {
                Bitmap inputBitmap = (Bitmap) input;
                Bitmap[] bitmapArr = {inputBitmap};
                ObBgRemoverMainActivity context = this.activity;
                try {
                    // If starting the save task throws, the failure path runs: hide progress, send
                    // the no-image message, finish.
                    new ImageSaveTask(context, 0).execute(bitmapArr);
                } catch (Exception e) {
                    e.printStackTrace();
                    context.hideProgressDialog();
                    ActivityCallback callback = context.callback;
                    if (callback != null) {
                        callback.onShowMessage(context.getResources().getString(BgRemoverStrings.obBgRemoverErrorNoImage));
                    }
                    context.finish();
                }
                return true;
            }
            case 1: {
                Drawable dr = (Drawable) input;
                ObBgRemoverMainActivity context = this.activity;
                context.hideProgressDialog();

                if (context.inputImageView != null) {
                    context.inputImageView.setImageDrawable(dr);
                    context.inputImageView.setVisibility(View.VISIBLE);

                    // Set card view dimensions based on image
                    if (context.cardView != null) {
                        // Both sizes must be non-zero before dividing. For example, an 800 by 600
                        // drawable gives a ratio of about 1.333 and card defaults of 800 and 600.
                        if (dr.getIntrinsicHeight() != 0 && dr.getIntrinsicWidth() != 0) {
                            ObBgRemoverMyCardView cardView = context.cardView;
                            float ratio = (float) dr.getIntrinsicWidth() / dr.getIntrinsicHeight();
                            float width = dr.getIntrinsicWidth();
                            float height = dr.getIntrinsicHeight();
                            if (height != 0.0F && width != 0.0F) {
                                cardView.defaultWidth = width;
                                cardView.defaultHeight = height;
                            }
                            double aspectRatio = ratio;
                            // A non-positive ratio, such as from a negative intrinsic width, is
                            // only printed as a stack trace; the ratio is still applied below.
                            if (aspectRatio <= 0.0) {
                                try {
                                    throw new IllegalArgumentException("aspect ratio must be positive");
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Layout is requested only when the ratio actually changes, so showing
                            // an image with the same ratio does not relayout the card.
                            if (cardView.aspectRatio != aspectRatio) {
                                cardView.aspectRatio = aspectRatio;
                                cardView.requestLayout();
                            }
                        }
                    }
                } else {
                    // A missing input view is treated as a setup error: it is logged, an
                    // open-library error message is sent, and the activity finishes.
                    Logger.log(ObBgRemoverMainActivity.class.getName(), "library doesn't init properly. error with imageview - > ");
                    ActivityCallback callback = context.callback;
                    if (callback != null) {
                        callback.onShowMessage(context.getResources().getString(BgRemoverStrings.obBgRemoverErrorOpenLibrary));
                    }
                    context.finish();

                }
                return true;
            }
            default: {
                Bitmap originalBitmap = (Bitmap) input;
                ObBgRemoverMainActivity context = this.activity;
                context.hideProgressDialog();

                // The result is stored and both flags are set before display; a failure in this
                // mode later reads isSaving to decide whether to show the retry layout.
                context.resultBitmap = originalBitmap;
                context.isSaving = true;
                context.isOutputReady = true;

                if (context.outputImageView != null) {
                    context.outputImageView.setImageBitmap(originalBitmap);
                    context.outputImageView.setVisibility(View.VISIBLE);
                }
            }
            return true;

        }
    }
}
