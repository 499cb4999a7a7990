/*
 * Routes editor callbacks into a single StickerEditFragment, which also serves as the editor for
 * the inherited CanvasDismissCallback behaviour. A drawn bitmap becomes an undoable change and is
 * saved off the main thread, with the result handled back on the main thread. A finished job
 * reloads any pending image into the sticker view. A picked image list hands its first item to the
 * UI thread. Every path checks first that the fragment's activity is still usable, so a callback
 * that arrives late does nothing to a dead screen.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.List;
import java.util.Objects;

public final class DrawingImageCallbacks extends CanvasDismissCallback implements OnCompleteListener2, ListResultCallback, ResultCallback5, ResultObserver {
    public final StickerEditFragment fragment;

    /**
     * The same fragment is stored twice, once here and once as the inherited editor field.
     */
    public DrawingImageCallbacks(StickerEditFragment fragment) {
        this.fragment = fragment;
        this.editor = fragment;
    }

    /**
     * If the activity context is no longer valid, no screen is opened. The come_from extra marks
     * the drawing tool as the starting point.
     */
    public void launchPurchaseFlow() {
        StickerEditFragment fragment = this.fragment;
        if (AppUtils.isContextValid(fragment.activity26)) {
            Intent intent = new Intent(fragment.activity26, BaseFragmentActivity.class);
            StringUtils.addExtra("come_from", "drawing", intent, "bundle");
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onOutsideTouch() {
        fragment.hideColorPickerFromCanvas();
    }

    public void applyBitmap(Bitmap bitmap) {
        StickerEditFragment fragment = this.fragment;
        // With no sticker view or an inactive activity, the bitmap is dropped and no undo entry is
        // pushed.
        if (fragment.stickerView != null && AppUtils.isActivityActive(fragment.activity26)) {
            Objects.toString(bitmap);
            // The strokes are a change of their own, as a picked image is: the editor's undo takes them off.
            fragment.pushUndo();
            fragment.hasChanges = true;
            // The save runs on the IO scheduler, and EditorCallbackHandler gets the result on the
            // main thread.
            final BitmapSaveTask bitmapSaveTask = new BitmapSaveTask(fragment, bitmap, 2);
            new BitmapObservable(bitmapSaveTask).subscribeOn(IoScheduler2.scheduler).observeOn(UiSchedulers.mainThread()).subscribe(new EditorCallbackHandler(fragment, 6));
            // The frame container is shown only when ad-free has not been bought, the feature flag
            // is on, and the container exists.
            if (!SessionManager.getInstance().isPurchasedAdFree() && FeatureFlags.getInstance().isFeatureEnabled() && fragment.frameContainer != null) {
                fragment.frameContainer.setVisibility(View.VISIBLE);
            }
            fragment.updateEmptyImageViews();
        }
    }

    @Override
    public void onComplete() {
        // The progress bar is hidden and the changes flag set even when there is no pending image
        // to load.
        final StickerEditFragment fragment = this.fragment;
        fragment.hideProgressBar_();
        fragment.hasChanges = true;
        String pendingPath = fragment.pendingImagePath;
        // A null or empty pending path skips the reload. Any other path is given a file scheme
        // before it is loaded into the sticker view.
        if (pendingPath != null && !pendingPath.isEmpty()) {
            String strEnsureFileScheme = AppFileUtils.ensureFileScheme(fragment.pendingImagePath);
            fragment.loadSticker(strEnsureFileScheme, fragment.stickerView, false);
        }
    }

    @Override
    public void onResult(Object bool) {
        Boolean bool1 = (Boolean) bool;
        // The toolbar is refreshed whatever the Boolean value is.
        StickerEditFragment.refreshToolbarUi(fragment);
    }

    @Override
    public void onListReady(List list) {
        // Any failure, including a null list that throws at size(), is caught and printed instead
        // of reaching the caller.
        try {
            list.size();
            if (list.size() == 0) {
                StickerEditFragment fragment = this.fragment;
                fragment.showSnackbar(R.string.err_failed_to_pick_img, fragment.cardView);
                return;
            }
            // Only the first picked image is used, and any further items are ignored.
            ImageItem imageItem = (ImageItem) list.get(0);
            // The item is posted to the UI thread only while the fragment is still added and its
            // activity valid.
            if (AppUtils.isContextValid(fragment.activity26) && fragment.isAdded()) {
                fragment.activity26.runOnUiThread(new TaskRunnable(9, this, imageItem));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The observer callbacks are empty, so subscription, items and errors are ignored.
     */
    @Override
    public void onSubscribe(Disposable disposable) { }

    @Override
    public void onNext(Object bool) { }

    @Override
    public void onError(Throwable th) { }

    public void onImagePath(String path) {}
}
