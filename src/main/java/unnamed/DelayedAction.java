package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import com.ui.BusinessCardApplication;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One deferred action type for many callers: the kind picks the job and target is cast to the
 * type that job expects. Kind 5 is an image-load listener only; its loads report through the
 * size target given beside it.
 */
public final class DelayedAction implements Runnable, ImageLoadListener {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (kind) {
            case 0:
                // Below API 34 the picker asks for storage access once the sheet has settled.
                ((ImagePickerFragment) obj).requestPermissions();
                return;
            case 3: {
                // Press-and-hold repeat: clicks again and schedules the next repeat while pressed.
                RepeatClickTouchListener listener = (RepeatClickTouchListener) obj;
                if (listener.pressedView != null) {
                    listener.handler.postDelayed(this, listener.repeatInterval);
                    listener.clickListener.onClick(listener.pressedView);
                }
                return;
            }
            case 6: {
                // Repeats the held button's step every REPEAT_DELAY ms until UP or CANCEL removes it.
                OpacityControlFragment fragment = (OpacityControlFragment) obj;
                if (fragment.direction == 0) {
                    fragment.stepDown();
                } else {
                    fragment.stepUp();
                }
                if (fragment.handler != null) {
                    fragment.handler.postDelayed(this, fragment.REPEAT_DELAY);
                }
                return;
            }
            case 8: {
                PictogramZoomFragment fragment = (PictogramZoomFragment) obj;
                if (fragment.seekBar != null) {
                    fragment.seekBar.setProgress(EditorDefaults.pictogramColumnCount);
                }
                return;
            }
            case 10: {
                PictogramZoomFragment2 fragment = (PictogramZoomFragment2) obj;
                if (fragment.seekBar != null) {
                    fragment.seekBar.setProgress(EditorDefaults.pictogramFillCount);
                }
                return;
            }
            case 12: {
                // The bar holds twice the position, as in onCreateView.
                StickerRotationFragment3 fragment = (StickerRotationFragment3) obj;
                if (fragment.seekBar != null) {
                    fragment.seekBar.setProgress(Math.round(StickerRotationFragment3.progressFromAngle(EditorDefaults.textOrPictogramAngle) * 2.0F));
                }
                return;
            }
            case 14:
                // Reopens the adapter's tap gate.
                ((CatalogAdapter) obj).loaded = false;
                return;
            case 15: {
                CatalogListFragment fragment = (CatalogListFragment) obj;
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 16: {
                // Saves the framed image and opens the share screen; runs after the progress bar drew.
                FrameToolFragment fragment = (FrameToolFragment) obj;
                if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded() || fragment.layoutImage == null) {
                    return;
                }
                String path = null;
                try {
                    Bitmap bitmap = Bitmap.createBitmap(fragment.layoutImage.getWidth(), fragment.layoutImage.getHeight(), Bitmap.Config.ARGB_8888);
                    fragment.layoutImage.draw(new Canvas(bitmap));
                    String timestamp = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                    path = FrameToolFragment.saveFrameBitmap(fragment, bitmap, BusinessCardApplication.PREFIX_SAVED_IMG + timestamp);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                fragment.hideProgressBar();
                if (path != null && path.length() != 0) {
                    FrameToolFragment.goToFinalScreen(fragment, path);
                } else {
                    fragment.showSnackbar(fragment.getString(com.nra.productmarketingmaker.R.string.ob_font_err_try_again));
                }
                return;
            }
            case 22: {
                // The splash is done: go on to the home screen and leave the splash off the back stack.
                SplashActivity activity = (SplashActivity) obj;
                if (SplashActivity.isActivityValid(activity)) {
                    activity.startActivity(new Intent(activity, NEWBusinessCardMainActivity.class));
                    activity.finish();
                }
                return;
            }
            case 24: {
                BlurFragment fragment = (BlurFragment) obj;
                if (fragment.seekBar != null) {
                    fragment.seekBar.setProgress((int) EditorDefaults.stickerBlur);
                }
                return;
            }
            case 25:
                // Lets the info button open its dialog again.
                ((LinkOptionFragment2) obj).infoShown = false;
                return;
            case 27:
                // Lets the frame panel show again on the next first selection.
                ((StickerEventListener3) obj).editor.frameToastShown = false;
                return;
            case 29: {
                // Redraws the sticker views once the replaced image has been laid out.
                StickerImageCallback2 callback = (StickerImageCallback2) obj;
                callback.editor.refreshStickerViews();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onBitmapLoaded(BitmapSink imageView, Bitmap bitmap) {
    }

    @Override
    public final void onFailed() {
        Log.println(Log.INFO, "DelayedAction", "onFailed: image load " + kind);
    }
}
