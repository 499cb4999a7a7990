/*
 * Runs one of many deferred tasks in a single Runnable, chosen by taskType, with two untyped
 * arguments cast inside each case. The tasks cover editor UI updates after layout, image-picker
 * results, background and serial execution, a content-provider update, and billing timeouts and
 * results. Each case casts firstArg and secondArg to the types that case expects.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.core.database.providers.BusinessCardContentProvider;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.zoomview.ZoomLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Future;

// Runs one of several deferred tasks, selected by taskType.
public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;

    public TaskRunnable(int i, Object firstArg, Object secondArg) {
        this.taskType = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Alternate argument order; the boolean is not stored.
     */
    public TaskRunnable(Object secondArg, int i, Object firstArg, boolean z) {
        this.taskType = i;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            // Runs only while the context is valid. It marks the editor ready and applies a
            // pending color unless pendingColor is -1.
            case 0:
                if (ErrorLogger.isContextValid((Context) this.secondArg)) {
                    int i = ColorEditor.sharedState;
                    ColorEditor colorEditor = (ColorEditor) this.firstArg;
                    int pendingColor = colorEditor.pendingColor;
                    colorEditor.isViewReady = true;
                    if (pendingColor != -1) {
                        Objects.toString(colorEditor.selectedColor);
                        colorEditor.applyColor(colorEditor.pendingColor);
                    }
                }
                return;
            case 1:
                ((SubscribeOnScheduler) this.firstArg).source.subscribe((AtomicDisposableObserver) this.secondArg);
                return;
            case 2:
                // A null picked item shows an error; otherwise the picked file path goes to
                // cropping.
                ViewCallbackAdapter viewCallbackAdapter = (ViewCallbackAdapter) this.firstArg;
                MediaItem2 mediaItem = (ImageItem) this.secondArg;
                if (mediaItem != null) {
                    String path = mediaItem.filePath;
                    ((CameraGalleryPickerFragment) viewCallbackAdapter.target).cropPickedImage(path);
                } else {
                    ((CameraGalleryPickerFragment) viewCallbackAdapter.target).showError("Failed to choose image");
                }
                return;
            case 3:
                // Priority 10 is Android's background priority. If it cannot be set, the task
                // still runs.
                try {
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable unused) {
                }
                ((Runnable) this.secondArg).run();
                return;
            case 4:
                ((Callback) this.secondArg).accept(this.firstArg);
                return;
            case 5:
                // Writes the item's is_cache value to the row whose json_id matches, then notifies
                // observers of the URI. The write is skipped when the resolver or URI is null, and
                // failures are only printed.
                IconItem2 iconItem2 = (IconItem2) this.secondArg;
                JsonIdSource jsonIdSource = (JsonIdSource) this.firstArg;
                try {
                    Uri uri = BusinessCardContentProvider.jsonDataUri;
                    if (!(jsonIdSource.contentResolver == null || uri == null)) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("is_cache", iconItem2.getIs_cache());
                        String valueOf = String.valueOf(iconItem2.getJsonId());
                        jsonIdSource.contentResolver.update(uri, contentValues, "json_id =?", new String[]{valueOf});
                        jsonIdSource.contentResolver.notifyChange(uri, null);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            case 6:
                SerialExecutor2 serialExecutor2 = (SerialExecutor2) this.secondArg;
                // scheduleNext runs in finally, so the serial queue moves on even if the task
                // throws.
                try {
                    ((Runnable) this.firstArg).run();
                    return;
                } finally {
                    serialExecutor2.scheduleNext();
                }
            case 8:
                // On failure the progress bar is hidden, and the snackbar appears only while the
                // gallery button still exists.
                ViewCallbackAdapter viewCallbackAdapter2 = (ViewCallbackAdapter) this.firstArg;
                MediaItem2 mediaItem2 = (ImageItem) this.secondArg;
                if (mediaItem2 != null) {
                    String path2 = mediaItem2.filePath;
                    ((StickerCategoryFragment) viewCallbackAdapter2.target).startCrop(path2);
                } else {
                    ((StickerCategoryFragment) viewCallbackAdapter2.target).hideProgressBar_();
                    StickerCategoryFragment stickerCategoryFragment = (StickerCategoryFragment) viewCallbackAdapter2.target;
                    ImageView imageView = stickerCategoryFragment.galleryButton;
                    if (imageView != null) {
                        AppUtils.showAnchoredSnackbar(stickerCategoryFragment.activity21, imageView, stickerCategoryFragment.anchorView, "Failed to choose image");
                    }
                }
                return;
            case 9:
                DrawingImageCallbacks drawingImageCallbacks = (DrawingImageCallbacks) this.firstArg;
                ImageItem imageItem = (ImageItem) this.secondArg;
                // Prefers filePath and falls back to originalPath; when both are missing or empty
                // the user is asked to pick a valid file.
                if (imageItem != null) {
                    String path3 = imageItem.filePath;
                    if (path3 == null || path3.isEmpty()) {
                        String originalPath = imageItem.originalPath;
                        if (originalPath == null || originalPath.isEmpty()) {
                            drawingImageCallbacks.fragment.hideProgressBar_();
                            drawingImageCallbacks.fragment.showCardMessage("Please select valid file.");
                        } else {
                            drawingImageCallbacks.fragment.onImagePicked(imageItem.originalPath);
                        }
                    } else {
                        drawingImageCallbacks.fragment.onImagePicked(imageItem.filePath);
                    }
                } else {
                    drawingImageCallbacks.fragment.showCardMessage("Failed to choose image");
                }
                return;
            case 10:
                // Enlarges cardView2 to four times its on-screen width and zooms out to match. For
                // a 300x400 card: width 1200, height 400*1200/300 = 1600, minScale 300/1200 =
                // 0.25. Setting the zoom to 0.25 keeps the enlarged card at its original on-screen
                // size.
                StickerEditFragment stickerEditFragment = (StickerEditFragment) this.firstArg;
                if (AppUtils.isContextValid(stickerEditFragment.activity26) && stickerEditFragment.isAdded()) {
                    View view = stickerEditFragment.cardView2;
                    if (view != null) {
                        float width = (float) (view.getWidth() * 4);
                        float height = stickerEditFragment.cardView2.getHeight() * width / stickerEditFragment.cardView2.getWidth();
                        float minScale = stickerEditFragment.cardView2.getWidth() / width;
                        View canvasFrame = stickerEditFragment.canvasFrame;
                        if (!(canvasFrame == null || stickerEditFragment.cardView == null)) {
                            // The canvas frame takes the card's current measured size, read before
                            // the enlarged layout params take effect.
                            canvasFrame.getLayoutParams().width = stickerEditFragment.cardView2.getWidth();
                            stickerEditFragment.canvasFrame.getLayoutParams().height = stickerEditFragment.cardView2.getHeight();
                            stickerEditFragment.canvasFrame.requestLayout();
                        }
                        ZoomLayout zoomLayout = stickerEditFragment.zoomLayout;
                        if (zoomLayout != null) {
                            zoomLayout.setMaxZoom(1.0f);
                            stickerEditFragment.zoomLayout.setMinZoom(minScale);
                        }
                        ZoomLayout zoomLayout2 = stickerEditFragment.zoomLayout;
                        if (zoomLayout2 != null) {
                            zoomLayout2.setScale(minScale);
                        }
                        stickerEditFragment.cardView2.getLayoutParams().width = Math.round(width);
                        stickerEditFragment.cardView2.getLayoutParams().height = Math.round(height);
                        JsonListObj topLevelItem = (JsonListObj) this.secondArg;
                        // The card is drawn as a circle, with radius half the scaled width, only
                        // above API 27 when the resize ratio number is 3. Otherwise its corners
                        // are square.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 || topLevelItem == null || topLevelItem.getResizeRatioItem() == null || topLevelItem.getResizeRatioItem().getNo() == null || topLevelItem.getResizeRatioItem().getNo().intValue() != 3) {
                            stickerEditFragment.cardView2.setRadius(0.0f);
                        } else {
                            stickerEditFragment.cardView2.setRadius(((float) Math.round(width)) / 2.0f);
                        }
                        stickerEditFragment.cardView2.requestLayout();
                        View zoomView = stickerEditFragment.zoomLayout;
                        if (!(zoomView == null || stickerEditFragment.cardView == null)) {
                            zoomView.getLayoutParams().width = Math.round(width);
                            stickerEditFragment.zoomLayout.getLayoutParams().height = Math.round(height);
                            stickerEditFragment.zoomLayout.requestLayout();
                            stickerEditFragment.zoomLayout.setZoomAnimationDuration(400);
                        }
                        if (topLevelItem != null) {
                            stickerEditFragment.loadTemplateLayers(topLevelItem, Math.round(width), Math.round(height));
                        }
                        // When coming from the text-on-color tools with no changes yet and a
                        // background present, tool 7 opens right away.
                        if (stickerEditFragment.fromTextOnColorTools && stickerEditFragment.changeCount == 0 && stickerEditFragment.backgroundJsonObj != null) {
                            stickerEditFragment.selectedIndex = 7;
                            stickerEditFragment.openTool(7, new Bundle());
                        }
                        return;
                    }
                    return;
                }
                return;
            case 11:
                ((StickerEditFragment) ((ImageCallback) this.firstArg).target).runImageTask((CustomImageView) this.secondArg);
                return;
            case 12:
                StickerEventListener2 stickerEventListener2 = (StickerEventListener2) this.firstArg;
                // Opens tool 6 with the given bundle and clears frameToastShown.
                stickerEventListener2.editor.openTool(6, (Bundle) this.secondArg);
                stickerEventListener2.editor.frameToastShown = false;
                return;
            case 13:
                // Both referents are held weakly and may already be cleared. The release step runs
                // before the runnable, and each is skipped if gone.
                Runnable runnable = (Runnable) ((WeakReference) this.secondArg).get();
                ResourceReleaser releasable = (ResourceReleaser) ((WeakReference) this.firstArg).get();
                if (releasable != null) {
                    releasable.release();
                }
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 14:
                // Cases 14, 15 and 17 each log an event and hand the service-timeout result to
                // their callback. Case 14 also passes an empty list and case 15 an empty
                // ArrayList.
                BillingState billingState = (BillingState) this.secondArg;
                BillingResult k = ResponseCodes.serviceTimeout;
                billingState.logEvent(BillingEvents.create(24, 9, k));
                ItemsCallback itemsCallback = (ItemsCallback) this.firstArg;
                itemsCallback.onItems(k, com.google.common.collect.ImmutableList.of());
                return;
            case 15:
                BillingState billingState2 = (BillingState) this.secondArg;
                BillingResult k2 = ResponseCodes.serviceTimeout;
                billingState2.logEvent(BillingEvents.create(24, 7, k2));
                DiskEditor diskEditor = (DiskEditor) this.firstArg;
                diskEditor.onResult(k2, new ArrayList());
                return;
            case 16:
                BillingState billingState4 = (BillingState) this.secondArg;
                BillingResult billingResult = (BillingResult) this.firstArg;
                // Forwards the result with a null purchase list, or only logs a warning when no
                // listener is registered.
                if (billingState4.broadcastManager.listener != null) {
                    billingState4.broadcastManager.listener.onPurchasesUpdated(billingResult, null);
                    return;
                } else {
                    android.util.Log.w("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 17:
                BillingState billingState3 = (BillingState) this.secondArg;
                BillingResult k3 = ResponseCodes.serviceTimeout;
                billingState3.logEvent(BillingEvents.create(24, 3, k3));
                BillingResultListener resultListener = (BillingResultListener) this.firstArg;
                resultListener.onBillingResult(k3);
                return;
            // Every other taskType, 7 included, lands here. An unfinished, uncancelled future is
            // cancelled with interruption, and then the optional timeout runnable in firstArg
            // runs.
            default:
                Future future = (Future) this.secondArg;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    android.util.Log.w("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable2 = (Runnable) this.firstArg;
                    if (runnable2 != null) {
                        runnable2.run();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
