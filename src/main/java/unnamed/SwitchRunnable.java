/*
 * A single Runnable serves many small editor tasks: the integer kind chosen at construction picks
 * a branch in run(), and that branch casts the stored target to the type it expects. Several kinds
 * draw the editor's card view into a bitmap sized from the page data, then pass the bitmap to an
 * asynchronous save, a page-thumbnail cache, an image save or a PdfDocument page. Other kinds act
 * as press-and-hold repeaters: they apply one step to a control, then post the target's own repeat
 * task again on its Handler after a delay. The remaining kinds reset flags, recolour icons,
 * rebuild a toolbar menu, show a popup or overflow menu, refresh a dialog or lay out a pager
 * again.
 */
package unnamed;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Every branch dereferences the target without a null check, so a null target ends in
 * NullPointerException. A kind paired with the wrong target type fails with ClassCastException
 * when run() executes, not when the object is built.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Kinds 0 to 24 have their own cases, and any other value falls
     * to the default branch, which expects an ActivityDialogController target.
     */
    public final int kind;
    /**
     * Holds the object the chosen branch works on. Its real type is fixed by the kind, and both
     * fields are final, so one instance always repeats the same task on the same object.
     */
    public final Object target;

    /**
     * The argument order is target first and kind second, the reverse of the field order, so a
     * caller who swaps them will not compile.
     */
    public SwitchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        // Each case returns straight away, so control never falls through from one kind into the
        // next.
        switch (i) {
            case 0: {
                // Kind 0 asks the target's editor to apply its default alignment to the target's
                // image view.
                StickerImageCallback2 stickerImageCallback2 = (StickerImageCallback2) obj;
                stickerImageCallback2.editor.defaultAlignment(stickerImageCallback2.imageView);
                return;
            }
            case 1: {
                // Kinds 1 and 2 both cast the Input's fragment to StickerEditFragment and apply
                // its pending changes. A fragment of any other type throws ClassCastException
                // here.
                StickerEditFragment editFragment = (StickerEditFragment) ((Input) obj).fragment;
                editFragment.applyPendingChanges();
                return;
            }
            case 2: {
                StickerEditFragment stickerEditFragment = (StickerEditFragment) ((Input) obj).fragment;
                stickerEditFragment.applyPendingChanges();
                return;
            }
            case 3: {
                // Kind 3 draws a full-size capture of the card view and saves it off the main
                // thread. The three calls below run before the draw, so whatever state they set up
                // is part of the captured image.
                BorderLayoutUpdater borderLayoutUpdater = (BorderLayoutUpdater) obj;
                borderLayoutUpdater.owner.prepareExport();
                borderLayoutUpdater.owner.hideEmptyImagePlaceholders();
                borderLayoutUpdater.owner.resetCanvas();
                // Each sticker view is checked on its own, so a missing view does not stop the
                // other views from becoming editable again.
                if (borderLayoutUpdater.owner.secondaryStickerView != null) {
                    borderLayoutUpdater.owner.secondaryStickerView.setEditable(true);
                }
                if (borderLayoutUpdater.owner.stickerView != null) {
                    borderLayoutUpdater.owner.stickerView.setEditable(true);
                }
                if (borderLayoutUpdater.owner.frameStickerView != null) {
                    borderLayoutUpdater.owner.frameStickerView.setEditable(true);
                }
                try {
                    if (borderLayoutUpdater.owner.cardView != null && borderLayoutUpdater.owner.pageData != null && borderLayoutUpdater.owner.pageData.getWidth() > 0.0f && borderLayoutUpdater.owner.pageData.getHeight() > 0.0f) {
                        View sourceView = borderLayoutUpdater.owner.cardView;
                        Canvas canvas = new Canvas();
                        // The float page size is truncated to whole pixels. For example, a width
                        // of 1080.7 gives a bitmap 1080 pixels wide.
                        borderLayoutUpdater.owner.captureBitmap = Bitmap.createBitmap((int) borderLayoutUpdater.owner.pageData.getWidth(), (int) borderLayoutUpdater.owner.pageData.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas.setBitmap(borderLayoutUpdater.owner.captureBitmap);
                        // The scale maps the view's on-screen size onto the page size. A view 540
                        // pixels wide drawn for a 1080-pixel page gives 1080 / 540 = 2.0, so the
                        // view fills the bitmap. The extra factor of 1.0f changes nothing.
                        canvas.scale((borderLayoutUpdater.owner.pageData.getWidth() / sourceView.getWidth()) * 1.0f, (borderLayoutUpdater.owner.pageData.getHeight() / sourceView.getHeight()) * 1.0f);
                        sourceView.draw(canvas);
                        if (borderLayoutUpdater.owner.isCustomRatioEnabled()) {
                            borderLayoutUpdater.owner.captureBitmap = borderLayoutUpdater.owner.toCircleBitmap(borderLayoutUpdater.owner.captureBitmap);
                        }
                        Bitmap bitmap = borderLayoutUpdater.owner.captureBitmap;
                        int level = borderLayoutUpdater.level;
                        // BitmapSaveTask receives the owner, the bitmap and the updater's level.
                        // The work is subscribed on the IoScheduler2 scheduler, and the result is
                        // observed on UiSchedulers.mainThread() by an EditorCallbackHandler of
                        // kind 5.
                        BitmapObservable bitmapObservable = new BitmapObservable(new BitmapSaveTask(borderLayoutUpdater.owner, bitmap, level));
                        bitmapObservable.subscribeOn(IoScheduler2.scheduler).observeOn(UiSchedulers.mainThread()).subscribe(new EditorCallbackHandler(borderLayoutUpdater.owner, 5));
                        // The layer type is restored as soon as the draw finishes, without waiting
                        // for the asynchronous save to complete.
                        borderLayoutUpdater.owner.updateLayerType(false);
                        if (borderLayoutUpdater.owner.previewImage != null) {
                            borderLayoutUpdater.owner.previewImage.setVisibility(View.VISIBLE);
                        }
                        // isLoading becomes true only on this success path, and the early return
                        // skips the hideProgressBar_ call below.
                        borderLayoutUpdater.owner.isLoading = true;
                        return;
                    }
                    borderLayoutUpdater.owner.hideProgressBar_();
                } catch (Throwable th) {
                    borderLayoutUpdater.owner.hideProgressBar_();
                    if (borderLayoutUpdater.owner.previewImage != null) {
                        borderLayoutUpdater.owner.previewImage.setVisibility(View.VISIBLE);
                    }
                    borderLayoutUpdater.owner.updateLayerType(false);
                    th.printStackTrace();
                }
                return;
            }
            case 4: {
                // Kind 4 builds a small thumbnail of the page, inserts it into the shared page
                // cache at the fragment's page index, and then prepares the next page preview.
                DelayedRunnable delayedRunnable = (DelayedRunnable) obj;
                delayedRunnable.fragment.prepareExport();
                delayedRunnable.fragment.hideEmptyImagePlaceholders();
                delayedRunnable.fragment.resetCanvas();
                if (delayedRunnable.fragment.secondaryStickerView != null) {
                    delayedRunnable.fragment.secondaryStickerView.setEditable(true);
                }
                if (delayedRunnable.fragment.stickerView != null) {
                    delayedRunnable.fragment.stickerView.setEditable(true);
                }
                if (delayedRunnable.fragment.frameStickerView != null) {
                    delayedRunnable.fragment.frameStickerView.setEditable(true);
                }
                try {
                    StickerEditFragment fragment = delayedRunnable.fragment;
                    if (fragment.cardView != null && fragment.pageData != null && delayedRunnable.fragment.pageData.getWidth() > 0.0f && delayedRunnable.fragment.pageData.getHeight() > 0.0f) {
                        View sourceView = delayedRunnable.fragment.cardView;
                        Canvas canvas = new Canvas();
                        // thumbnail at one eighth of the page width, keeping the aspect ratio
                        float width = delayedRunnable.fragment.pageData.getWidth() / 8.0f;
                        // Math.round makes the height the nearest whole pixel that keeps the
                        // aspect ratio. For a 2400 by 3000 page, width = 300 and height =
                        // round(3000 * 300 / 2400) = 375.
                        float height = Math.round((delayedRunnable.fragment.pageData.getHeight() * (width * 1.0f)) / delayedRunnable.fragment.pageData.getWidth());
                        // The width is truncated to an int. 1001 / 8 = 125.125 gives 125 pixels,
                        // and a page narrower than 8 pixels gives 0, which makes createBitmap
                        // throw into the catch below.
                        delayedRunnable.fragment.captureBitmap = Bitmap.createBitmap((int) (width * 1.0f), (int) height, Bitmap.Config.ARGB_8888);
                        canvas.setBitmap(delayedRunnable.fragment.captureBitmap);
                        // The scale uses the fractional width and height, while the bitmap uses
                        // the truncated size, so any fractional pixel at the edge is cut off.
                        canvas.scale((width / sourceView.getWidth()) * 1.0f, (height / sourceView.getHeight()) * 1.0f);
                        sourceView.draw(canvas);
                        if (delayedRunnable.fragment.isCustomRatioEnabled()) {
                            delayedRunnable.fragment.captureBitmap = delayedRunnable.fragment.toCircleBitmap(delayedRunnable.fragment.captureBitmap);
                        }
                        StickerEditFragment stickerEditFragment2 = delayedRunnable.fragment;
                        Bitmap captureBitmap = stickerEditFragment2.captureBitmap;
                        stickerEditFragment2.isLoading = false;
                        int pageIndex = stickerEditFragment2.pageIndex;
                        if (stickerEditFragment2.backgroundData != null) {
                            // The thumbnail is inserted at pageIndex, not appended. An index
                            // larger than the list size throws IndexOutOfBoundsException, which
                            // the catch below swallows.
                            ArrayList pages = PageBitmapCache.instance.pages;
                            if (pages != null) {
                                pages.add(pageIndex, captureBitmap);
                            }
                        }
                        // The listener is cast to EditorFragment. A listener of any other type
                        // throws ClassCastException, and the catch below swallows it.
                        if (stickerEditFragment2.editListener != null) {
                            ((EditorFragment) stickerEditFragment2.editListener).prepareNextPagePreview();
                        }
                        if (delayedRunnable.fragment.previewImage != null) {
                            delayedRunnable.fragment.previewImage.setVisibility(View.VISIBLE);
                        }
                        delayedRunnable.fragment.isLoading = true;
                        // Once the preview is visible, the empty image views and tool visibility
                        // are refreshed to match the captured page.
                        delayedRunnable.fragment.updateEmptyImageViews();
                        delayedRunnable.fragment.updateToolsVisibility();
                    }
                } catch (Throwable th) {
                    // On failure this branch only prints the trace. Unlike kind 3, it does not
                    // change the progress bar, the preview or the layer type.
                    th.printStackTrace();
                }
                return;
            }
            case 5: {
                // Kind 5 only sets frameToastShown back to false on the callback's fragment.
                StickerEditFragment fragment = ((ImageCallback) obj).fragment;
                fragment.frameToastShown = false;
                return;
            }
            case 6: {
                // Kind 6 restores a loaded sticker's placement by its scale type: 1 fits the
                // drawable to the view, 2 sizes the view to the drawable, and 3 applies a saved
                // matrix. Any other type does nothing.
                StickerBitmapLoader stickerLoadCallback = (StickerBitmapLoader) obj;
                // Both the scale type and the values must be non-null before any branch runs, even
                // for types 1 and 2, which never read the values.
                if (!(stickerLoadCallback.stickerData.getIsScaleType() == null || stickerLoadCallback.stickerData.getValues() == null)) {
                    int intValue = stickerLoadCallback.stickerData.getIsScaleType().intValue();
                    if (intValue != 1) {
                        if (intValue != 2) {
                            if (intValue == 3) {
                                // Matrix.setValues reads nine floats in row-major order, so index
                                // 2 is the X translation and index 5 is the Y translation used
                                // below. An array shorter than nine throws.
                                float[] values = stickerLoadCallback.stickerData.getValues();
                                Matrix matrix = new Matrix();
                                matrix.setValues(values);
                                float matrixScale = stickerLoadCallback.stickerView.getMatrixScale(matrix);
                                float matrixAngle = stickerLoadCallback.stickerView.getMatrixAngle(matrix);
                                stickerLoadCallback.stickerView.setRotation(matrixAngle);
                                // The same factor of 4 multiplies the scale and both translations,
                                // so size and position grow together. A matrix scale of 0.5 gives
                                // 2.0, so a 200 by 100 mask becomes a 400 by 200 layout.
                                float maskScale = matrixScale * 4.0f;
                                // The size comes from the mask bitmap of the editor's own
                                // stickerView, not from the view being placed.
                                float width2 = ((float) stickerLoadCallback.editor.stickerView.maskBitmap.getWidth()) * maskScale;
                                float height2 = maskScale * ((float) stickerLoadCallback.editor.stickerView.maskBitmap.getHeight());
                                stickerLoadCallback.stickerView.setX(values[2] * 4.0f);
                                stickerLoadCallback.stickerView.setY(values[5] * 4.0f);
                                stickerLoadCallback.stickerView.setPivotX(0.0f);
                                stickerLoadCallback.stickerView.setPivotY(0.0f);
                                stickerLoadCallback.stickerView.getLayoutParams().width = (int) width2;
                                stickerLoadCallback.stickerView.getLayoutParams().height = (int) height2;
                                stickerLoadCallback.stickerView.invalidate();
                                stickerLoadCallback.stickerView.requestLayout();
                                return;
                            }
                            return;
                        }
                        stickerLoadCallback.stickerView.adjustSizeToDrawable();
                        return;
                    }
                    stickerLoadCallback.stickerView.fitDrawableToView();
                }
                return;
            }
            case 7: {
                // Kind 7 exports the page at colorIndex times the page size. When the background
                // is not hidden, it also renders a second bitmap, and it passes both to
                // saveBitmapAsync.
                BorderLayoutUpdater borderLayoutUpdater = (BorderLayoutUpdater) obj;
                try {
                    // String equals is exact and case-sensitive, so only the literal "#00000000"
                    // with fontIndex 1 gives the image view a white background before the draw.
                    if (borderLayoutUpdater.owner.fontIndex == 1 && borderLayoutUpdater.owner.pageData != null && borderLayoutUpdater.owner.pageData.getBackgroundJson() != null && borderLayoutUpdater.owner.pageData.getBackgroundJson().getBackgroundColor() != null && borderLayoutUpdater.owner.pageData.getBackgroundJson().getBackgroundColor().equals("#00000000") && borderLayoutUpdater.owner.scalableImageView != null) {
                        borderLayoutUpdater.owner.scalableImageView.setBackgroundColor(borderLayoutUpdater.owner.getResources().getColor(R.color.white));
                    }
                    borderLayoutUpdater.owner.resetCanvas();
                    if (borderLayoutUpdater.owner.secondaryStickerView != null) {
                        borderLayoutUpdater.owner.secondaryStickerView.setEditable(true);
                    }
                    if (borderLayoutUpdater.owner.stickerView != null) {
                        borderLayoutUpdater.owner.stickerView.setEditable(true);
                    }
                    if (borderLayoutUpdater.owner.frameStickerView != null) {
                        borderLayoutUpdater.owner.frameStickerView.setEditable(true);
                    }
                    // Unlike kind 3, this branch has no guard. A null cardView or pageData, or a
                    // zero size, throws, and the catch below handles it.
                    View sourceView = borderLayoutUpdater.owner.cardView;
                    Canvas exportCanvas = new Canvas();
                    borderLayoutUpdater.owner.exportBitmap = Bitmap.createBitmap(((int) borderLayoutUpdater.owner.pageData.getWidth()) * borderLayoutUpdater.owner.colorIndex, ((int) borderLayoutUpdater.owner.pageData.getHeight()) * borderLayoutUpdater.owner.colorIndex, Bitmap.Config.ARGB_8888);
                    exportCanvas.setBitmap(borderLayoutUpdater.owner.exportBitmap);
                    exportCanvas.scale((borderLayoutUpdater.owner.pageData.getWidth() / sourceView.getWidth()) * ((float) borderLayoutUpdater.owner.colorIndex), (borderLayoutUpdater.owner.pageData.getHeight() / sourceView.getHeight()) * ((float) borderLayoutUpdater.owner.colorIndex));
                    sourceView.draw(exportCanvas);
                    // The second draw happens after the two tool layouts are set to GONE, while
                    // exportBitmap was drawn before that, so the two bitmaps are taken from
                    // different view states.
                    if (!borderLayoutUpdater.owner.backgroundHidden) {
                        if (borderLayoutUpdater.owner.backgroundToolsLayout != null) {
                            borderLayoutUpdater.owner.backgroundToolsLayout.setVisibility(View.GONE);
                        }
                        if (borderLayoutUpdater.owner.stickerToolsLayout != null) {
                            borderLayoutUpdater.owner.stickerToolsLayout.setVisibility(View.GONE);
                        }
                        View backgroundSourceView = borderLayoutUpdater.owner.cardView;
                        Canvas backgroundCanvas = new Canvas();
                        borderLayoutUpdater.owner.backgroundBitmap = Bitmap.createBitmap(((int) borderLayoutUpdater.owner.pageData.getWidth()) * borderLayoutUpdater.owner.colorIndex, ((int) borderLayoutUpdater.owner.pageData.getHeight()) * borderLayoutUpdater.owner.colorIndex, Bitmap.Config.ARGB_8888);
                        backgroundCanvas.setBitmap(borderLayoutUpdater.owner.backgroundBitmap);
                        backgroundCanvas.scale((borderLayoutUpdater.owner.pageData.getWidth() / backgroundSourceView.getWidth()) * ((float) borderLayoutUpdater.owner.colorIndex), (borderLayoutUpdater.owner.pageData.getHeight() / backgroundSourceView.getHeight()) * ((float) borderLayoutUpdater.owner.colorIndex));
                        backgroundSourceView.draw(backgroundCanvas);
                    }
                    // Both bitmaps are circled when the custom ratio is on. The background is
                    // circled only if it was drawn.
                    if (borderLayoutUpdater.owner.isCustomRatioEnabled()) {
                        borderLayoutUpdater.owner.exportBitmap = borderLayoutUpdater.owner.toCircleBitmap(borderLayoutUpdater.owner.exportBitmap);
                        if (!borderLayoutUpdater.owner.backgroundHidden) {
                            borderLayoutUpdater.owner.backgroundBitmap = borderLayoutUpdater.owner.toCircleBitmap(borderLayoutUpdater.owner.backgroundBitmap);
                        }
                    }
                    // The background bitmap is passed only when it was drawn in this run.
                    // Otherwise saveBitmapAsync receives null.
                    if (!borderLayoutUpdater.owner.backgroundHidden) {
                        StickerEditFragment.saveBitmapAsync(borderLayoutUpdater.owner, borderLayoutUpdater.owner.exportBitmap, borderLayoutUpdater.level, borderLayoutUpdater.owner.backgroundBitmap);
                    } else {
                        StickerEditFragment.saveBitmapAsync(borderLayoutUpdater.owner, borderLayoutUpdater.owner.exportBitmap, borderLayoutUpdater.level, null);
                    }
                    if (borderLayoutUpdater.owner.previewImage != null) {
                        borderLayoutUpdater.owner.previewImage.setVisibility(View.VISIBLE);
                    }
                    borderLayoutUpdater.owner.isLoading = true;
                    borderLayoutUpdater.owner.updateLayerType(false);
                } catch (Throwable th) {
                    if (borderLayoutUpdater.owner.previewImage != null) {
                        borderLayoutUpdater.owner.previewImage.setVisibility(View.VISIBLE);
                    }
                    borderLayoutUpdater.owner.updateLayerType(false);
                    th.printStackTrace();
                }
                return;
            }
            case 8: {
                // Kind 8 captures the card at page size. If a PdfDocument is present, the bitmap
                // becomes one PDF page. Otherwise it is saved as an image.
                PdfRenderTask pdfCaptureTask = (PdfRenderTask) obj;
                try {
                    pdfCaptureTask.host.resetCanvas();
                    // All three sticker views must exist before any of them is made editable. If
                    // one is missing, none of them is.
                    if (pdfCaptureTask.host.secondaryStickerView != null && pdfCaptureTask.host.frameStickerView != null && pdfCaptureTask.host.stickerView != null) {
                        pdfCaptureTask.host.secondaryStickerView.setEditable(true);
                        pdfCaptureTask.host.stickerView.setEditable(true);
                        pdfCaptureTask.host.frameStickerView.setEditable(true);
                    }
                    // resetCanvas runs before prepareExport here, the reverse of the order used in
                    // kinds 3 and 4.
                    pdfCaptureTask.host.prepareExport();
                    pdfCaptureTask.host.hideEmptyImagePlaceholders();
                    View sourceView = pdfCaptureTask.host.cardView;
                    Canvas exportCanvas = new Canvas();
                    // There is no size guard. A page smaller than one pixel makes createBitmap
                    // throw into the catch.
                    pdfCaptureTask.host.exportBitmap = Bitmap.createBitmap((int) pdfCaptureTask.host.pageData.getWidth(), (int) pdfCaptureTask.host.pageData.getHeight(), Bitmap.Config.ARGB_8888);
                    exportCanvas.setBitmap(pdfCaptureTask.host.exportBitmap);
                    exportCanvas.scale((pdfCaptureTask.host.pageData.getWidth() / sourceView.getWidth()) * 1.0f, (pdfCaptureTask.host.pageData.getHeight() / sourceView.getHeight()) * 1.0f);
                    sourceView.draw(exportCanvas);
                    pdfCaptureTask.host.updateLayerType(false);
                    if (pdfCaptureTask.document != null) {
                        // page size in PDF points for a 300 dpi image
                        float pageWidth = (pdfCaptureTask.host.pageData.getWidth() / 300.0f) * 72.0f;
                        float pageHeight = (pdfCaptureTask.host.pageData.getHeight() / 300.0f) * 72.0f;
                        pdfCaptureTask.host.pageData.getWidth();
                        pdfCaptureTask.host.pageData.getHeight();
                        // The page number given to PageInfo is the task's pageIndex, and the float
                        // point sizes are truncated to ints.
                        PdfDocument.PageInfo create = new PdfDocument.PageInfo.Builder((int) pageWidth, (int) pageHeight, pdfCaptureTask.pageIndex).create();
                        PdfDocument.Page startPage = pdfCaptureTask.document.startPage(create);
                        if (startPage != null) {
                            Canvas pageCanvas = startPage.getCanvas();
                            Paint paint = new Paint();
                            // The white fill goes down first, so transparent pixels in the bitmap,
                            // such as those outside a circled image, show as white on the page.
                            paint.setColor(Color.parseColor("#ffffff"));
                            pageCanvas.drawPaint(paint);
                            if (pdfCaptureTask.host.isCustomRatioEnabled()) {
                                pdfCaptureTask.host.exportBitmap = pdfCaptureTask.host.toCircleBitmap(pdfCaptureTask.host.exportBitmap);
                            }
                            Bitmap exportBitmap = pdfCaptureTask.host.exportBitmap;
                            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(exportBitmap, exportBitmap.getWidth(), pdfCaptureTask.host.exportBitmap.getHeight(), true);
                            // The scale turns bitmap pixels into page points. 595.2 / 2480 = 0.24,
                            // which is 72 / 300, and it uses the untruncated float page size.
                            float scaleX = pageWidth / ((float) pdfCaptureTask.host.exportBitmap.getWidth());
                            float scaleY = pageHeight / ((float) pdfCaptureTask.host.exportBitmap.getHeight());
                            Matrix scaleMatrix = new Matrix();
                            scaleMatrix.setScale(scaleX, scaleY, 0.0f, 0.0f);
                            // setMatrix replaces the page canvas's current matrix, so the bitmap
                            // drawn at 0,0 is scaled from the top-left corner.
                            pageCanvas.setMatrix(scaleMatrix);
                            // FILTER_BITMAP_FLAG smooths the down-scaled
                            // bitmap.
                            pageCanvas.drawBitmap(createScaledBitmap, 0.0f, 0.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
                            // PdfDocument allows only one open page at a time, so the page is
                            // finished before exportPdf receives the document and the page index.
                            pdfCaptureTask.document.finishPage(startPage);
                            StickerEditFragment.exportPdf(pdfCaptureTask.host, pdfCaptureTask.host.exportBitmap, pdfCaptureTask.document, pdfCaptureTask.pageIndex);
                        }
                    } else {
                        // With no document, the captured bitmap, circled if the ratio is on, goes
                        // to saveBitmap with a fresh ImageSaveCallback.
                        ImageSaveCallback imageSaveCallback = new ImageSaveCallback();
                        if (pdfCaptureTask.host.isCustomRatioEnabled()) {
                            pdfCaptureTask.host.exportBitmap = pdfCaptureTask.host.toCircleBitmap(pdfCaptureTask.host.exportBitmap);
                        }
                        pdfCaptureTask.host.saveBitmap(pdfCaptureTask.host.exportBitmap, imageSaveCallback);
                    }
                    // isLoading is set on both the PDF path and the image path, but only if
                    // neither threw.
                    pdfCaptureTask.host.isLoading = true;
                } catch (Throwable th) {
                    if (pdfCaptureTask.host.previewImage != null) {
                        pdfCaptureTask.host.previewImage.setVisibility(View.VISIBLE);
                    }
                    pdfCaptureTask.host.updateLayerType(false);
                    th.printStackTrace();
                }
                return;
            }
            // Kinds 9 and 10 are the other page-capture variants, written as the private methods
            // below.
            case 9:
                captureViewToPdf();
                return;
            case 10:
                captureDoubleScaleToPdf();
                return;
            case 11:
                notifyMoveAndReschedule();
                return;
            case 12: {
                // Kind 12 only sets infoShown back to false. Kind 17 does the same for a
                // LinkOptionSheet target.
                LinkOptionFragment linkOptionFragment = (LinkOptionFragment) obj;
                linkOptionFragment.infoShown = false;
                return;
            }
            case 13: {
                SystemUiVisibilityListener systemUiVisibilityListener = (SystemUiVisibilityListener) obj;
                // The flag hides the status bar, and the action bar
                // is hidden too if the activity has one.
                systemUiVisibilityListener.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                // Activity.getActionBar returns the platform action bar, or null when the activity
                // has none. In that case only the status bar flag applies.
                ActionBar actionBar = systemUiVisibilityListener.activity.getActionBar();
                if (actionBar != null) {
                    actionBar.hide();
                    return;
                }
                return;
            }
            case 14:
                notifyStepAndReschedule();
                return;
            case 15: {
                // Kind 15 acts as a repeater. A direction equal to step increases the progress,
                // and a direction of 0 decreases it. Any other value changes nothing but is still
                // rescheduled.
                TextEffectIntensityFragment textEffectIntensityFragment = (TextEffectIntensityFragment) obj;
                int direction = textEffectIntensityFragment.direction;
                if (direction == textEffectIntensityFragment.step) {
                    textEffectIntensityFragment.incrementProgress();
                } else if (direction == 0) {
                    textEffectIntensityFragment.decrementProgress();
                }
                // new Handler() binds to the current thread's Looper, so this branch must run on a
                // thread that has one. Otherwise the constructor throws.
                if (textEffectIntensityFragment.handler == null) {
                    textEffectIntensityFragment.handler = new Handler();
                }
                Handler handler = textEffectIntensityFragment.handler;
                // The same seekRunnable instance is posted every time, so Handler.removeCallbacks
                // with that instance cancels the loop.
                if (textEffectIntensityFragment.seekRunnable == null) {
                    textEffectIntensityFragment.seekRunnable = new SwitchRunnable(textEffectIntensityFragment, 15);
                }
                // The task reposts itself without any condition, so the repeat continues until
                // someone removes the callback.
                handler.postDelayed(textEffectIntensityFragment.seekRunnable, textEffectIntensityFragment.repeatDelay);
                return;
            }
            case 16:
                notifyStateAndReschedule();
                return;
            case 17:
                clearFlag();
                return;
            case 18:
                updateIconColors();
                return;
            case 19:
                notifyPositionAndReschedule();
                return;
            case 20:
                showToolbarOverflow();
                return;
            case 21:
                refreshMenu();
                return;
            case 22:
                showPopupIfShown();
                return;
            case 23:
                refreshDialog();
                return;
            case 24:
                resetViewPager();
                return;
            default: {
                // Kinds not listed above land here: the billing connection timed out. The state
                // is reset to 0 (disconnected) and the pending request cleared before the error is
                // reported, so the flow can start again.
                ActivityDialogController purchaseFlowState = (ActivityDialogController) obj;
                // billingState may be absent. Its state is reset only when it exists, and the
                // pending request is still cleared either way.
                if (purchaseFlowState.billingState != null) {
                    purchaseFlowState.billingState.state = 0;
                }
                // The old request is saved before the field is reset to NONE, so the failure
                // callback can still be told which request timed out.
                BillingRequestType pendingRequest = purchaseFlowState.pendingRequest;
                purchaseFlowState.pendingRequest = BillingRequestType.NONE;
                if (purchaseFlowState.callbacks != null) {
                    // When no callbacks object is set, the reset still happens but no error is
                    // reported.
                    purchaseFlowState.callbacks.onBillingClientRetryFailed("Timeout communicating with service.", pendingRequest, purchaseFlowState.purchaseDismisser);
                }
                return;
            }
        }
    }

    /**
     * Kind 9 draws cardView2 into a page-size exportBitmap. When a document is given, it also
     * draws the view straight onto a PDF page canvas, so that page comes from the view itself, not
     * from the bitmap.
     */
    private final void captureViewToPdf() {
        PdfRenderTask pdfCaptureTask = (PdfRenderTask) this.target;
        try {
            pdfCaptureTask.host.resetCanvas();
            if (pdfCaptureTask.host.secondaryStickerView != null) {
                pdfCaptureTask.host.secondaryStickerView.setEditable(true);
            }
            if (pdfCaptureTask.host.stickerView != null) {
                pdfCaptureTask.host.stickerView.setEditable(true);
            }
            if (pdfCaptureTask.host.frameStickerView != null) {
                pdfCaptureTask.host.frameStickerView.setEditable(true);
            }
            // The guard checks cardView and the page size, while the drawing below uses cardView2
            // as its source.
            if (pdfCaptureTask.host.cardView != null && pdfCaptureTask.host.pageData != null && pdfCaptureTask.host.pageData.getWidth() > 0.0f && pdfCaptureTask.host.pageData.getHeight() > 0.0f) {
                View sourceView = pdfCaptureTask.host.cardView2;
                Canvas canvas = new Canvas();
                pdfCaptureTask.host.exportBitmap = Bitmap.createBitmap((int) pdfCaptureTask.host.pageData.getWidth(), (int) pdfCaptureTask.host.pageData.getHeight(), Bitmap.Config.ARGB_8888);
                if (pdfCaptureTask.host.isCustomRatioEnabled()) {
                    pdfCaptureTask.host.exportBitmap = pdfCaptureTask.host.toCircleBitmap(pdfCaptureTask.host.exportBitmap);
                }
                canvas.setBitmap(pdfCaptureTask.host.exportBitmap);
                canvas.scale(pdfCaptureTask.host.pageData.getWidth() / sourceView.getWidth(), pdfCaptureTask.host.pageData.getHeight() / sourceView.getHeight());
                sourceView.draw(canvas);
                // When document is null, the method ends after drawing into exportBitmap and
                // passes it nowhere.
                if (pdfCaptureTask.document != null) {
                    // page size in PDF points for a 300 dpi image
                    float pageWidth = (pdfCaptureTask.host.pageData.getWidth() / 300.0f) * 72.0f;
                    float pageHeight = (pdfCaptureTask.host.pageData.getHeight() / 300.0f) * 72.0f;
                    int pageWidthInt = (int) pageWidth;
                    // A height spec of 0 is UNSPECIFIED. measure only updates the measured size,
                    // so getWidth and getHeight below still return the laid-out size.
                    sourceView.measure(View.MeasureSpec.makeMeasureSpec(pageWidthInt, View.MeasureSpec.EXACTLY), 0);
                    PdfDocument.PageInfo create = new PdfDocument.PageInfo.Builder(pageWidthInt, (int) pageHeight, pdfCaptureTask.pageIndex).create();
                    PdfDocument.Page startPage = pdfCaptureTask.document.startPage(create);
                    if (startPage != null) {
                        Canvas pageCanvas = startPage.getCanvas();
                        Paint paint = new Paint();
                        paint.setColor(Color.parseColor("#ffffff"));
                        pageCanvas.drawPaint(paint);
                        // The scale fits the view's pixels onto the page points. A view 1080
                        // pixels wide on a 595.2-point page gives about 0.551.
                        float scaleX = pageWidth / sourceView.getWidth();
                        float scaleY = pageHeight / sourceView.getHeight();
                        Matrix matrix = new Matrix();
                        matrix.setScale(scaleX, scaleY, 0.0f, 0.0f);
                        pageCanvas.setMatrix(matrix);
                        sourceView.draw(pageCanvas);
                        // The overlay drawable is drawn under the same scale matrix, so its bounds
                        // are given in view pixels, not page points.
                        if (pdfCaptureTask.host.isCustomRatioEnabled()) {
                            Drawable drawable = pdfCaptureTask.host.getResources().getDrawable(R.drawable.ic_circle_canvas);
                            drawable.setBounds(0, 0, sourceView.getWidth(), sourceView.getHeight());
                            drawable.draw(pageCanvas);
                        }
                        pdfCaptureTask.document.finishPage(startPage);
                        sourceView.invalidate();
                        sourceView.requestLayout();
                    }
                    if (pdfCaptureTask.host.isCustomRatioEnabled()) {
                        pdfCaptureTask.host.exportBitmap = pdfCaptureTask.host.toCircleBitmap(pdfCaptureTask.host.exportBitmap);
                    }
                    // exportPdf runs even when startPage returned null, so it gets the document
                    // without a newly added page.
                    StickerEditFragment.exportPdf(pdfCaptureTask.host, pdfCaptureTask.host.exportBitmap, pdfCaptureTask.document, pdfCaptureTask.pageIndex);
                    pdfCaptureTask.host.updateLayerType(false);
                }
            }
        } catch (Throwable th) {
            // A failure anywhere, including in createBitmap or the PDF calls, shows the preview
            // and restores the layer type. Nothing is rethrown.
            if (pdfCaptureTask.host.previewImage != null) {
                pdfCaptureTask.host.previewImage.setVisibility(View.VISIBLE);
            }
            pdfCaptureTask.host.updateLayerType(false);
            th.printStackTrace();
        }
    }

    /**
     * Kind 10 follows kind 8 step for step, but renders the card at twice the page size before
     * scaling it down onto the PDF page or passing it to saveBitmap.
     */
    private final void captureDoubleScaleToPdf() {
        PdfRenderTask pdfCaptureTask3 = (PdfRenderTask) this.target;
        try {
            pdfCaptureTask3.host.resetCanvas();
            if (pdfCaptureTask3.host.secondaryStickerView != null && pdfCaptureTask3.host.frameStickerView != null && pdfCaptureTask3.host.stickerView != null) {
                pdfCaptureTask3.host.secondaryStickerView.setEditable(true);
                pdfCaptureTask3.host.stickerView.setEditable(true);
                pdfCaptureTask3.host.frameStickerView.setEditable(true);
            }
            pdfCaptureTask3.host.prepareExport();
            pdfCaptureTask3.host.hideEmptyImagePlaceholders();
            View sourceView = pdfCaptureTask3.host.cardView;
            Canvas exportCanvas = new Canvas();
            pdfCaptureTask3.host.exportBitmap = Bitmap.createBitmap(((int) pdfCaptureTask3.host.pageData.getWidth()) * 2, ((int) pdfCaptureTask3.host.pageData.getHeight()) * 2, Bitmap.Config.ARGB_8888);
            exportCanvas.setBitmap(pdfCaptureTask3.host.exportBitmap);
            exportCanvas.scale((pdfCaptureTask3.host.pageData.getWidth() / sourceView.getWidth()) * 2.0f, (pdfCaptureTask3.host.pageData.getHeight() / sourceView.getHeight()) * 2.0f);
            sourceView.draw(exportCanvas);
            pdfCaptureTask3.host.updateLayerType(false);
            if (pdfCaptureTask3.document != null) {
                // page size in PDF points for a 300 dpi image
                float pageWidth = (pdfCaptureTask3.host.pageData.getWidth() / 300.0f) * 72.0f;
                float pageHeight = (pdfCaptureTask3.host.pageData.getHeight() / 300.0f) * 72.0f;
                pdfCaptureTask3.host.pageData.getWidth();
                pdfCaptureTask3.host.pageData.getHeight();
                PdfDocument.PageInfo create3 = new PdfDocument.PageInfo.Builder((int) pageWidth, (int) pageHeight, pdfCaptureTask3.pageIndex).create();
                PdfDocument.Page startPage3 = pdfCaptureTask3.document.startPage(create3);
                if (startPage3 != null) {
                    Canvas pageCanvas = startPage3.getCanvas();
                    Paint paint = new Paint();
                    paint.setColor(Color.parseColor("#ffffff"));
                    pageCanvas.drawPaint(paint);
                    if (pdfCaptureTask3.host.isCustomRatioEnabled()) {
                        pdfCaptureTask3.host.exportBitmap = pdfCaptureTask3.host.toCircleBitmap(pdfCaptureTask3.host.exportBitmap);
                    }
                    Bitmap exportBitmap = pdfCaptureTask3.host.exportBitmap;
                    Bitmap createScaledBitmap3 = Bitmap.createScaledBitmap(exportBitmap, exportBitmap.getWidth(), pdfCaptureTask3.host.exportBitmap.getHeight(), true);
                    // The larger bitmap halves the scale: 595.2 / 4960 = 0.12, so the page keeps
                    // the same point size while the image carries twice the pixels.
                    float scaleX = pageWidth / ((float) pdfCaptureTask3.host.exportBitmap.getWidth());
                    float scaleY = pageHeight / ((float) pdfCaptureTask3.host.exportBitmap.getHeight());
                    Matrix scaleMatrix = new Matrix();
                    scaleMatrix.setScale(scaleX, scaleY, 0.0f, 0.0f);
                    pageCanvas.setMatrix(scaleMatrix);
                    pageCanvas.drawBitmap(createScaledBitmap3, 0.0f, 0.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    pdfCaptureTask3.document.finishPage(startPage3);
                    StickerEditFragment.exportPdf(pdfCaptureTask3.host, pdfCaptureTask3.host.exportBitmap, pdfCaptureTask3.document, pdfCaptureTask3.pageIndex);
                }
            } else {
                ImageSaveCallback saveCallback = new ImageSaveCallback();
                if (pdfCaptureTask3.host.isCustomRatioEnabled()) {
                    pdfCaptureTask3.host.exportBitmap = pdfCaptureTask3.host.toCircleBitmap(pdfCaptureTask3.host.exportBitmap);
                }
                pdfCaptureTask3.host.saveBitmap(pdfCaptureTask3.host.exportBitmap, saveCallback);
            }
            // isLoading is set only after the PDF page or the image save has been handed off
            // without a throw.
            pdfCaptureTask3.host.isLoading = true;
        } catch (Throwable th) {
            if (pdfCaptureTask3.host.previewImage != null) {
                pdfCaptureTask3.host.previewImage.setVisibility(View.VISIBLE);
            }
            pdfCaptureTask3.host.updateLayerType(false);
            th.printStackTrace();
        }
    }

    /**
     * Kind 11 moves a sticker one step in the pressed direction, then posts itself again. The
     * codes are checked in order right, 0 (left), bottom, top, and if two codes are equal the
     * earlier check wins.
     */
    private final void notifyMoveAndReschedule() {
        StickerControlFragment control = (StickerControlFragment) this.target;
        int pressed = control.pressedControl;
        if (pressed == control.rightCode) {
            // A null listener skips the move but does not stop the rescheduling below.
            if (control.listener != null) {
                control.listener.onMoveRight();
            }
        } else if (pressed == 0) {
            if (control.listener != null) {
                control.listener.onMoveLeft();
            }
        } else if (pressed == control.bottomCode) {
            if (control.listener != null) {
                control.listener.onMoveDown();
            }
        } else if (pressed == control.topCode && control.listener != null) {
            control.listener.onMoveUp();
        }
        if (control.handler == null) {
            control.handler = new Handler();
        }
        Handler handler = control.handler;
        if (control.repeatRunnable == null) {
            // The repeat task is created once with kind 11, so each post returns to this method.
            control.repeatRunnable = new SwitchRunnable(control, 11);
        }
        handler.postDelayed(control.repeatRunnable, control.repeatDelay);
    }

    /**
     * Kind 14 follows the same pattern as kind 11, but it reports one code to onMoveSticker: 4 for
     * right, 3 for 0, 2 for bottom and 1 for top.
     */
    private final void notifyStepAndReschedule() {
        ResizeControlFragment control = (ResizeControlFragment) this.target;
        int pressed = control.pressedControl;
        if (pressed == control.rightCode) {
            if (control.listener != null) {
                control.listener.onMoveSticker(4);
            }
        } else if (pressed == 0) {
            if (control.listener != null) {
                control.listener.onMoveSticker(3);
            }
        } else if (pressed == control.bottomCode) {
            if (control.listener != null) {
                control.listener.onMoveSticker(2);
            }
        } else if (pressed == control.topCode && control.listener != null) {
            control.listener.onMoveSticker(1);
        }
        if (control.handler == null) {
            control.handler = new Handler();
        }
        Handler handler = control.handler;
        if (control.repeatRunnable == null) {
            // Kind 14 makes the repeat task return here on every post.
            control.repeatRunnable = new SwitchRunnable(control, 14);
        }
        handler.postDelayed(control.repeatRunnable, control.repeatDelay);
    }

    /**
     * Kind 16 steps the rotation progress up or down, then reposts. It uses longPressDelay as the
     * interval, not a repeatDelay field.
     */
    private final void notifyStateAndReschedule() {
        RotationFragment control = (RotationFragment) this.target;
        int direction = control.direction;
        if (direction == control.step) {
            control.incrementProgress();
        } else if (direction == 0) {
            control.decrementProgress();
        }
        if (control.handler == null) {
            control.handler = new Handler();
        }
        Handler handler = control.handler;
        // The rotation panel's own repeat task (RotateRunnable kind 1) does the same step, so it
        // is the one kept and posted.
        if (control.repeatRunnable == null) {
            control.repeatRunnable = new RotateRunnable(control, 1);
        }
        handler.postDelayed(control.repeatRunnable, control.longPressDelay);
    }

    /**
     * Kind 17 sets the sheet's infoShown back to false and does nothing else.
     */
    private final void clearFlag() {
        ((LinkOptionSheet) this.target).infoShown = false;
    }

    /**
     * Kind 18 tints ten icons. Each icon gets colorStart when its static EditorDefaults flag is
     * false and editor_disable_icon_color when the flag is true, and icons that are null are
     * skipped. The flags are read on every run, so the tints follow their current values.
     */
    private final void updateIconColors() {
        boolean topDisabled = EditorDefaults.topDisabled;
        TextPositionFragment textPositionFragment = (TextPositionFragment) this.target;
        if (!topDisabled) {
            if (textPositionFragment.topView != null) {
                // SRC_ATOP draws the colour only over the icon's opaque pixels, so the shape stays
                // the same and only its colour changes.
                textPositionFragment.topView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
            }
        } else if (textPositionFragment.topView != null) {
            textPositionFragment.topView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.editor_disable_icon_color), PorterDuff.Mode.SRC_ATOP);
        }
        if (!EditorDefaults.middleDisabled) {
            if (textPositionFragment.middleView != null) {
                textPositionFragment.middleView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
            }
        } else if (textPositionFragment.middleView != null) {
            textPositionFragment.middleView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.editor_disable_icon_color), PorterDuff.Mode.SRC_ATOP);
        }
        if (!EditorDefaults.bottomDisabled) {
            if (textPositionFragment.bottomView != null) {
                textPositionFragment.bottomView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
            }
        } else if (textPositionFragment.bottomView != null) {
            textPositionFragment.bottomView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.editor_disable_icon_color), PorterDuff.Mode.SRC_ATOP);
        }
        if (!EditorDefaults.leftDisabled) {
            if (textPositionFragment.leftView != null) {
                textPositionFragment.leftView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
            }
        } else if (textPositionFragment.leftView != null) {
            textPositionFragment.leftView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.editor_disable_icon_color), PorterDuff.Mode.SRC_ATOP);
        }
        if (!EditorDefaults.centerDisabled) {
            if (textPositionFragment.centerView != null) {
                textPositionFragment.centerView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
            }
        } else if (textPositionFragment.centerView != null) {
            textPositionFragment.centerView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.editor_disable_icon_color), PorterDuff.Mode.SRC_ATOP);
        }
        if (!EditorDefaults.rightDisabled) {
            if (textPositionFragment.rightView != null) {
                textPositionFragment.rightView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
            }
        } else if (textPositionFragment.rightView != null) {
            textPositionFragment.rightView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.editor_disable_icon_color), PorterDuff.Mode.SRC_ATOP);
        }
        // The last four flags are paired with the swipe-top, swipe-bottom, one-up and one-down
        // icons, in that order.
        if (!EditorDefaults.isToFrontDisabled) {
            if (textPositionFragment.swipeTopView != null) {
                textPositionFragment.swipeTopView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
            }
        } else if (textPositionFragment.swipeTopView != null) {
            textPositionFragment.swipeTopView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.editor_disable_icon_color), PorterDuff.Mode.SRC_ATOP);
        }
        if (!EditorDefaults.isToBackDisabled) {
            if (textPositionFragment.swipeBottomView != null) {
                textPositionFragment.swipeBottomView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
            }
        } else if (textPositionFragment.swipeBottomView != null) {
            textPositionFragment.swipeBottomView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.editor_disable_icon_color), PorterDuff.Mode.SRC_ATOP);
        }
        if (!EditorDefaults.isForwardDisabled) {
            if (textPositionFragment.oneUpView != null) {
                textPositionFragment.oneUpView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
            }
        } else if (textPositionFragment.oneUpView != null) {
            textPositionFragment.oneUpView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.editor_disable_icon_color), PorterDuff.Mode.SRC_ATOP);
        }
        if (!EditorDefaults.isBackwardDisabled) {
            if (textPositionFragment.oneDownView != null) {
                textPositionFragment.oneDownView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
            }
        } else if (textPositionFragment.oneDownView != null) {
            textPositionFragment.oneDownView.setColorFilter(ColorUtils2.getColor(textPositionFragment.activity, R.color.editor_disable_icon_color), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Kind 19 sends onDirectionStep 4, 3, 2 or 1 for right, 0, bottom or top, in that order of
     * checks, then reposts itself after repeatDelay.
     */
    private final void notifyPositionAndReschedule() {
        ShadowAngleFragment control = (ShadowAngleFragment) this.target;
        int direction = control.direction;
        if (direction == control.directionRight) {
            if (control.listener != null) {
                control.listener.onDirectionStep(4);
            }
        } else if (direction == 0) {
            if (control.listener != null) {
                control.listener.onDirectionStep(3);
            }
        } else if (direction == control.directionBottom) {
            if (control.listener != null) {
                control.listener.onDirectionStep(2);
            }
        } else if (direction == control.directionTop && control.listener != null) {
            control.listener.onDirectionStep(1);
        }
        if (control.handler == null) {
            control.handler = new Handler();
        }
        Handler handler = control.handler;
        if (control.repeatRunnable == null) {
            // Kind 19 makes the repeat task return to this method on every post.
            control.repeatRunnable = new SwitchRunnable(control, 19);
        }
        handler.postDelayed(control.repeatRunnable, control.repeatDelay);
    }

    /**
     * Kind 20 opens the target Toolbar's overflow menu.
     */
    private final void showToolbarOverflow() {
        ((Toolbar) this.target).showOverflowMenu();
    }

    /**
     * Kind 21 rebuilds the menu from the window callback: it clears the menu, asks the callback to
     * create it and then to prepare it, and clears it again if either step declines.
     */
    private final void refreshMenu() {
        ToolbarMenuHolder holder = (ToolbarMenuHolder) this.target;
        Window.Callback callback = holder.callback;
        Menu menu = holder.getMenu();
        // A menu that is not a MenuBuilder is still rebuilt, just without pausing change
        // notifications.
        MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
        if (menuBuilder != null) {
            // Pausing dispatch means clearing and refilling the menu produce one update when
            // dispatch resumes, instead of one per change.
            menuBuilder.stopDispatchingItemsChanged();
        }
        try {
            menu.clear();
            // The || operator short-circuits, so onPreparePanel is called only when
            // onCreatePanelMenu returned true, and a declined step leaves an empty menu, not a
            // partial one.
            if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                menu.clear();
            }
        } finally {
            // finally restarts dispatch even when a callback throws, so the menu is not left
            // muted.
            if (menuBuilder != null) {
                menuBuilder.startDispatchingItemsChanged();
            }
        }
    }

    /**
     * Kind 22 opens the popup below its anchor, but only while View.isShown reports the anchor and
     * all its ancestors as visible. Otherwise it does nothing.
     */
    private final void showPopupIfShown() {
        DialogHolder2 dialogHolder = (DialogHolder2) this.target;
        if (dialogHolder.anchorView.isShown()) {
            dialogHolder.popupWindow.showAsDropDown(dialogHolder.anchorView);
        }
    }

    /**
     * Kind 23 calls refresh with 0 on the target.
     */
    private final void refreshDialog() {
        ((DialogRefresher) this.target).refresh(0);
    }

    /**
     * Kind 24 only asks the ViewPager for a new layout pass.
     */
    private final void resetViewPager() {
        ViewPager viewPager = (ViewPager) this.target;
        // A finished scroll: the pager lays its pages out again around the current item.
        viewPager.requestLayout();
    }
}
