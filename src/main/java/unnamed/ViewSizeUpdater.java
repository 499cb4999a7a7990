/*
 * Runnable that resizes an editor's canvas views from the current size of its card view, in one of
 * three modes chosen at construction. Each mode copies the zoom layout's size to the canvas frame
 * and sizes the second card view to the first card view's width and height. It also shrinks the
 * zoom layout to a quarter of that size and rounds the second card into a circle only for ratio
 * number 3 on API 28 and later. Finally it hands the new page size to applyPageLayout. Mode 0 also
 * resets zoom first, disables zooming afterwards and posts refreshLayout. Any mode other than 0 or
 * 1 skips the card-view null check; without keepAspect it stores the new size in the sticker views
 * and page data, resets the undo stack and passes the page to the editor listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.ZoomLayout;

import java.util.ArrayList;

public final class ViewSizeUpdater implements Runnable {
    /**
     * 0 and 1 select the first two branches of run; every other value runs the default branch.
     */
    public final int mode;
    public final StickerEditFragment editor;
    /**
     * Ratio whose number 3 selects round corners. The default branch also saves it into the page
     * data.
     */
    public final CanvasRatio item;
    /**
     * Target page size passed to applyPageLayout and, in the default branch without keepAspect,
     * stored in the sticker views and page data.
     */
    public final float newWidth;
    public final float newHeight;
    /**
     * True stops the default branch after layout, leaving the page data, sticker views and undo
     * stack untouched.
     */
    public final boolean keepAspect;

    public ViewSizeUpdater(StickerEditFragment editor, CanvasRatio item, float newWidth, float newHeight, boolean keepAspect, int mode) {
        this.mode = mode;
        this.editor = editor;
        this.item = item;
        this.newWidth = newWidth;
        this.newHeight = newHeight;
        this.keepAspect = keepAspect;
    }

    /**
     * Fixes mode 2 and keepAspect false, so run always takes the full resize-and-save path of the
     * default branch.
     */
    public ViewSizeUpdater(StickerEditFragment editor, CanvasRatio item, float newWidth, float newHeight) {
        this.mode = 2;
        this.editor = editor;
        this.item = item;
        this.keepAspect = false;
        this.newWidth = newWidth;
        this.newHeight = newHeight;
    }

    @Override
    public final void run() {
        CanvasRatio item = this.item;
        int i = this.mode;
        StickerEditFragment editor = this.editor;
        switch (i) {
            case 0: {
                View cardView = editor.cardView;
                // Modes 0 and 1 do nothing when cardView is null.
                if (cardView != null) {
                    float width = cardView.getWidth();
                    // Height is cardHeight * width / cardWidth, which equals the card's own
                    // height, e.g. 600 * 400 / 400 = 600. A zero width gives NaN, and Math.round
                    // of NaN is 0.
                    float height = editor.cardView.getHeight() * width / editor.cardView.getWidth();
                    if (editor.canvasFrame != null && editor.zoomLayout != null) {
                        // Uses the zoom layout's current measured size, before its new params
                        // below take effect, because requestLayout only schedules a layout pass.
                        editor.canvasFrame.getLayoutParams().width = editor.zoomLayout.getWidth();
                        editor.canvasFrame.getLayoutParams().height = editor.zoomLayout.getHeight();
                        editor.canvasFrame.requestLayout();
                    }
                    View view = editor.cardView2;
                    if (view != null) {
                        view.getLayoutParams().width = Math.round(width);
                        editor.cardView2.getLayoutParams().height = Math.round(height);
                        editor.cardView2.requestLayout();
                    }
                    if (editor.zoomLayout != null) {
                        // Zoom is reset before the zoom layout's params change, in this mode only.
                        editor.resetZoom();
                        // Quarter size: a 1080 by 1350 card gives 270 by 338, since 337.5 rounds
                        // up.
                        editor.zoomLayout.getLayoutParams().width = Math.round(width / 4.0f);
                        editor.zoomLayout.getLayoutParams().height = Math.round(height / 4.0f);
                        editor.zoomLayout.requestLayout();
                    }
                    if (editor.cardView2 != null) {
                        // The radius is half the rounded width, e.g. 540 for width 1080, which
                        // makes a circle for a square card. It applies only above O_MR1 with ratio
                        // number 3; a null item or number gets square corners.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 || item == null || item.getNo() == null || item.getNo().intValue() != 3) {
                            editor.cardView2.setRadius(0.0f);
                        } else {
                            editor.cardView2.setRadius(Math.round(width) / 2.0f);
                        }
                        editor.cardView2.requestLayout();
                    }
                    ZoomLayout zoomLayout = editor.zoomLayout;
                    if (zoomLayout != null) {
                        // Zooming is turned off only once sizing is done, in this mode only.
                        zoomLayout.setZoomEnabled(false);
                    }
                    View overlayView = editor.overlayImage;
                    if (overlayView != null) {
                        // Posted to the overlay view, so refreshLayout runs on the UI queue after
                        // this runnable returns.
                        overlayView.post(editor::refreshLayout);
                    }
                    if (editor.backgroundItem != null && editor.pageData != null) {
                        // Passes the page's stored size as the old size, next to the new size and
                        // keepAspect.
                        editor.applyPageLayout(editor.backgroundItem, this.newWidth, this.newHeight, editor.pageData.getWidth(), editor.pageData.getHeight(), this.keepAspect);
                    }
                }
                return;
            }
            case 1: {
                // Same sizing as mode 0 but without resetting or disabling zoom and without
                // posting refreshLayout.
                View cardView = editor.cardView;
                if (cardView != null) {
                    float width = cardView.getWidth();
                    float height = editor.cardView.getHeight() * width / editor.cardView.getWidth();
                    if (editor.canvasFrame != null && editor.zoomLayout != null) {
                        editor.canvasFrame.getLayoutParams().width = editor.zoomLayout.getWidth();
                        editor.canvasFrame.getLayoutParams().height = editor.zoomLayout.getHeight();
                        editor.canvasFrame.requestLayout();
                    }
                    View view = editor.cardView2;
                    if (view != null) {
                        view.getLayoutParams().width = Math.round(width);
                        editor.cardView2.getLayoutParams().height = Math.round(height);
                        editor.cardView2.requestLayout();
                    }
                    View zoomView = editor.zoomLayout;
                    if (zoomView != null) {
                        zoomView.getLayoutParams().width = Math.round(width / 4.0f);
                        editor.zoomLayout.getLayoutParams().height = Math.round(height / 4.0f);
                        editor.zoomLayout.requestLayout();
                    }
                    if (editor.cardView2 != null) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 || item == null || item.getNo() == null || item.getNo().intValue() != 3) {
                            editor.cardView2.setRadius(0.0f);
                        } else {
                            editor.cardView2.setRadius(Math.round(width) / 2.0f);
                        }
                        editor.cardView2.requestLayout();
                    }
                    if (editor.backgroundItem != null && editor.pageData != null) {
                        editor.applyPageLayout(editor.backgroundItem, this.newWidth, this.newHeight, editor.pageData.getWidth(), editor.pageData.getHeight(), this.keepAspect);
                    }
                }
                return;
            }
            default: {
                // Unlike modes 0 and 1, this branch reads cardView without a null check.
                float width = editor.cardView.getWidth();
                float height = editor.cardView.getHeight() * width / editor.cardView.getWidth();
                // The canvas frame takes the zoom layout's size only when both views
                // exist.
                if (editor.canvasFrame != null && editor.zoomLayout != null) {
                    editor.canvasFrame.getLayoutParams().width = editor.zoomLayout.getWidth();
                    editor.canvasFrame.getLayoutParams().height = editor.zoomLayout.getHeight();
                    editor.canvasFrame.requestLayout();
                }
                View view = editor.cardView2;
                if (view != null) {
                    view.getLayoutParams().width = Math.round(width);
                    editor.cardView2.getLayoutParams().height = Math.round(height);
                    editor.cardView2.requestLayout();
                }
                View zoomView = editor.zoomLayout;
                if (zoomView != null) {
                    zoomView.getLayoutParams().width = Math.round(width / 4.0f);
                    editor.zoomLayout.getLayoutParams().height = Math.round(height / 4.0f);
                    editor.zoomLayout.requestLayout();
                }
                if (editor.cardView2 != null) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 || item == null || item.getNo() == null || item.getNo().intValue() != 3) {
                        editor.cardView2.setRadius(0.0f);
                    } else {
                        editor.cardView2.setRadius(Math.round(width) / 2.0f);
                    }
                    editor.cardView2.requestLayout();
                }
                if (editor.backgroundItem != null && editor.pageData != null) {
                    // applyPageLayout receives the page's old size because setWidth and setHeight
                    // run only afterwards; swapping the order would pass the new size twice.
                    editor.applyPageLayout(editor.backgroundItem, this.newWidth, this.newHeight, editor.pageData.getWidth(), editor.pageData.getHeight(), this.keepAspect);
                }
                if (!this.keepAspect) {
                    JsonListObj pageData = editor.pageData;
                    if (pageData != null) {
                        final StickerView secondaryView = editor.secondaryStickerView;
                        final float stickerHeight = this.newHeight;
                        final float stickerWidth = this.newWidth;
                        if (secondaryView != null) {
                            // All three sticker views that exist get the same new base size.
                            secondaryView.baseWidth2 = stickerWidth;
                            secondaryView.baseHeight2 = stickerHeight;
                        }
                        final StickerView mainView = editor.stickerView;
                        if (mainView != null) {
                            mainView.baseWidth2 = stickerWidth;
                            mainView.baseHeight2 = stickerHeight;
                        }
                        final StickerView frameView = editor.frameStickerView;
                        if (frameView != null) {
                            frameView.baseWidth2 = stickerWidth;
                            frameView.baseHeight2 = stickerHeight;
                        }
                        // The page data takes the new size and the chosen ratio item.
                        pageData.setWidth(stickerWidth);
                        editor.pageData.setHeight(stickerHeight);
                        editor.pageData.setResizeRatioItem(item);
                        ArrayList colorList = editor.undoStack;
                        // The undo history is reset to hold only the current page data.
                        if (colorList != null) {
                            colorList.clear();
                            // The same pageData object, not a copy, becomes the single undo entry.
                            editor.undoStack.add(editor.pageData);
                        }
                        // Cleared after every saved resize in this branch.
                        editor.fromMyDesignCanvasResize = false;
                        EditorListener2 editorListener = editor.editListener;
                        // The listener is treated as an EditorFragment; the cast fails for any
                        // other EditorListener2 implementation. The page is stored at the editor's
                        // selected index.
                        if (editorListener != null) {
                            ((EditorFragment) editorListener).updateJsonObjAt(editor.selectedIndex, editor.pageData);
                        }
                    }
                }
                return;
            }
        }
    }

}
