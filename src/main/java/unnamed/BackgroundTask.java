/*
 * Carries out one editor action on an EditorFragment, chosen by the integer kind fixed at
 * construction, so one Runnable type can be posted for page stepping, a canvas zoom step, opening
 * the final screen, flag resets, re-enabling undo and redo, page refresh, hiding progress and
 * pager rebinding. Every branch reads and writes the owner's fields directly, such as currentPage,
 * pager, pagerAdapter, animHandler and the toolbar views, so it has to run on the thread that owns
 * those views. The zoom branch queues the owner's doneRunnable on animHandler after each step and
 * clears that handler once a zoom limit is met.
 */
package unnamed;

import android.os.Handler;
import android.widget.ImageView;

import com.nra.productmarketingmaker.R;
import com.ui.view.zoomview.ZoomLayout;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch of run: kinds 4 and 5 share one branch, and any value not matched, such
     * as a negative number or one above 11, takes the default pager rebind.
     */
    public final int kind;
    public final EditorFragment owner;

    public BackgroundTask(EditorFragment editorFragment, int i) {
        this.kind = i;
        this.owner = editorFragment;
    }

    public final void run() {
        Handler handler;
        switch (this.kind) {
            case 0:
                EditorFragment editorFragment = this.owner;
                // currentPage is advanced before the bounds check and keeps the new value even
                // when the pager is not moved: with 3 pages and currentPage 2 it becomes 3, the 3
                // >= 3 test fails, and the pager stays on page 2 while currentPage reads 3.
                int nextPage = editorFragment.currentPage + 1;
                editorFragment.currentPage = nextPage;
                if (!(editorFragment.pager == null || editorFragment.pagerAdapter == null || nextPage >= editorFragment.pagerAdapter.fragments.size())) {
                    editorFragment.pager.setCurrentItem(editorFragment.currentPage);
                }
                return;
            case 1:
                EditorFragment editorFragment2 = this.owner;
                // The decrement is likewise stored unconditionally; from page 0 it becomes -1, and
                // the -1 test keeps that value from reaching setCurrentItem.
                int previousPage = editorFragment2.currentPage - 1;
                editorFragment2.currentPage = previousPage;
                if (!(editorFragment2.pager == null || editorFragment2.pagerAdapter == null || previousPage == -1 || previousPage >= editorFragment2.pagerAdapter.fragments.size())) {
                    editorFragment2.pager.setCurrentItem(editorFragment2.currentPage);
                }
                return;
            case 2: {
                // An open color picker takes priority: the tap only closes it, resets the canvas
                // and returns, so no zoom step, alpha update or handler work happens. The casts
                // assume the current page fragment is a StickerEditFragment.
                if (this.owner.hasPageFragment() && ((StickerEditFragment) this.owner.getCurrentFragment()).isColorPickerShown()) {
                    ((StickerEditFragment) this.owner.getCurrentFragment()).hideColorPickerFromCanvas();
                    ((StickerEditFragment) this.owner.getCurrentFragment()).resetCanvas();
                    ((StickerEditFragment) this.owner.getCurrentFragment()).onColorPickerHidden();
                    return;
                }
                // lastClickedIndex holds the view id last pressed; any id other than the two zoom
                // buttons skips the zoom step but still runs the alpha and limit checks below.
                switch (this.owner.lastClickedIndex) {
                    case R.id.btnCanvasZoomIn:
                        if (this.owner.hasPageFragment()) {
                            StickerEditFragment fragment = (StickerEditFragment) this.owner.getCurrentFragment();
                            fragment.resetCanvas();
                            fragment.hideColorPickerFromCanvas();
                            ZoomLayout zoomLayout = fragment.zoomLayout;
                            if (zoomLayout != null) {
                                zoomLayout.setZoomAnimationDuration(1);
                                ZoomLayout currentLayout = fragment.zoomLayout;
                                // Each step adds 0.003 and clamps to maxZoom: at a current zoom of
                                // 3.999 with maxZoom 4.0 the next value, 4.002, is over the limit,
                                // so the scale is set to exactly 4.0.
                                float nextZoom = currentLayout.getCurrentZoom() + 0.003F;
                                float maxZoom = currentLayout.maxZoom;
                                if (nextZoom <= maxZoom) {
                                    currentLayout.setScale(currentLayout.getCurrentZoom() + 0.003F);
                                } else {
                                    currentLayout.setScale(maxZoom);
                                }
                            }
                        }
                        break;
                    case R.id.btnCanvasZoomOut:
                        if (this.owner.hasPageFragment()) {
                            StickerEditFragment fragment = (StickerEditFragment) this.owner.getCurrentFragment();
                            fragment.resetCanvas();
                            fragment.hideColorPickerFromCanvas();
                            ZoomLayout zoomLayout = fragment.zoomLayout;
                            if (zoomLayout != null) {
                                zoomLayout.setZoomAnimationDuration(1);
                                ZoomLayout currentLayout = fragment.zoomLayout;
                                // Mirrors zoom in: it subtracts 0.003 and clamps to minZoom, so a
                                // zoom of 1.001 with minZoom 1.0 becomes 1.0 rather than 0.998.
                                float nextZoom = currentLayout.getCurrentZoom() - 0.003F;
                                float minZoom = currentLayout.minZoom;
                                if (nextZoom >= minZoom) {
                                    currentLayout.setScale(currentLayout.getCurrentZoom() - 0.003F);
                                } else {
                                    currentLayout.setScale(minZoom);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Dims a button to alpha 128 once its limit is reached and restores 255 otherwise:
                // previewImage dims when the button zoom is at or above maxZoom, and zoomOutButton
                // dims when it is at or below the fragment's min zoom. Without a zoomLayout the
                // zoom counts as 1.0 and the max as 4.0, so previewImage stays at 255.
                if (this.owner.hasPageFragment()) {
                    ImageView imageView = this.owner.previewImage;
                    if (imageView != null) {
                        ZoomLayout zoomLayout = ((StickerEditFragment) this.owner.getCurrentFragment()).zoomLayout;
                        float zoom = zoomLayout != null ? zoomLayout.getBtnCurrentZoom() : 1.0F;
                        ZoomLayout zoomLayout2 = ((StickerEditFragment) this.owner.getCurrentFragment()).zoomLayout;
                        imageView.setImageAlpha(zoom >= (zoomLayout2 != null ? zoomLayout2.getMaxZoom() : 4.0F) ? 128 : 255);
                    }
                    ImageView zoomOutButton = this.owner.zoomOutButton;
                    if (zoomOutButton != null) {
                        ZoomLayout zoomLayout = ((StickerEditFragment) this.owner.getCurrentFragment()).zoomLayout;
                        zoomOutButton.setImageAlpha((zoomLayout != null ? zoomLayout.getBtnCurrentZoom() : 1.0F)
                                <= ((StickerEditFragment) this.owner.getCurrentFragment()).getMinZoom() ? 128 : 255);
                    }
                }
                // Queues the owner's doneRunnable with no delay after every step; if either the
                // handler or the runnable is null, nothing is queued.
                if (!(this.owner.animHandler == null || this.owner.doneRunnable == null)) {
                    this.owner.animHandler.postDelayed(this.owner.doneRunnable, 0);
                }
                // Returns early while the button zoom is strictly between min and max. At or past
                // either limit it clears every callback and message on animHandler, which also
                // drops the doneRunnable just queued above.
                if (this.owner.hasPageFragment()) {
                    ZoomLayout zoomLayout = ((StickerEditFragment) this.owner.getCurrentFragment()).zoomLayout;
                    float zoom = zoomLayout != null ? zoomLayout.getBtnCurrentZoom() : 1.0F;
                    ZoomLayout zoomLayout2 = ((StickerEditFragment) this.owner.getCurrentFragment()).zoomLayout;
                    if (!(zoom >= (zoomLayout2 != null ? zoomLayout2.getMaxZoom() : 4.0F))) {
                        ZoomLayout zoomLayout3 = ((StickerEditFragment) this.owner.getCurrentFragment()).zoomLayout;
                        if (!((zoomLayout3 != null ? zoomLayout3.getBtnCurrentZoom() : 1.0F)
                                <= ((StickerEditFragment) this.owner.getCurrentFragment()).getMinZoom())) {
                            return;
                        }
                    }
                    // a zoom limit was reached: stop the pending zoom steps
                    handler = this.owner.animHandler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                }
                return;
            }
            case 3:
                // Alignment 3 with ad-free purchased goes to the PDF final screen. It needs a
                // non-empty pendingSamplePath and a multiPageJsonList2, and otherwise does nothing.
                if (this.owner.defaultAlignment == 3 && SessionManager.getInstance().isPurchasedAdFree()) {
                    EditorFragment editorFragment3 = this.owner;
                    String samplePath = editorFragment3.pendingSamplePath;
                    if (samplePath != null && !samplePath.isEmpty()) {
                        MultiPageJsonList multiPageJsonList = this.owner.bkProject;
                        if (multiPageJsonList != null) {
                            EditorFragment editorFragment4 = this.owner;
                            editorFragment4.goToFinalScreenForPdf(editorFragment4.currentSamplePath, editorFragment4.pendingSamplePath, multiPageJsonList);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached when the alignment is not 3 or ad-free has not been purchased. The plain
                // final screen is then opened with currentSamplePath only, and a null bkProject
                // makes this a no-op.
                EditorFragment editorFragment5 = this.owner;
                MultiPageJsonList multiPageJsonList2 = editorFragment5.bkProject;
                if (multiPageJsonList2 != null) {
                    editorFragment5.goToFinalScreen(editorFragment5.currentSamplePath, multiPageJsonList2);
                    return;
                }
                return;
            case 4:
            case 5:
                // Kinds 4 and 5 both only release the pending lock flag.
                this.owner.isPendingLock = false;
                return;
            case 6:
                EditorFragment editorFragment6 = this.owner;
                // Re-enables the undo button only if it has been bound; kind 7 does the same for
                // redo.
                if (editorFragment6.undoButton != null) {
                    editorFragment6.undoButton.setEnabled(true);
                    return;
                }
                return;
            case 7:
                EditorFragment editorFragment7 = this.owner;
                if (editorFragment7.redoButton != null) {
                    editorFragment7.redoButton.setEnabled(true);
                    return;
                }
                return;
            case 8:
                // Redraws the current page's stickers and the layer button, then shows the total
                // page count in pageCountText, taken as the size of the adapter's fragment list.
                if (this.owner.hasPageFragment()) {
                    EditorFragment editorFragment8 = this.owner;
                    ((StickerEditFragment) editorFragment8.getCurrentFragment()).refreshStickerView();
                    editorFragment8.updateLayerButton();
                }
                CollageFragmentAdapter collageFragmentAdapter = this.owner.pagerAdapter;
                if (collageFragmentAdapter != null && this.owner.pageCountText != null) {
                    this.owner.pageCountText.setText(String.valueOf(collageFragmentAdapter.fragments.size()));
                    return;
                }
                return;
            case 9:
                this.owner.hasBackground = false;
                return;
            case 10:
                this.owner.hideProgressBar_();
                return;
            case 11:
                // Rebinds the pager only while the activity is active and both pager and adapter
                // exist. The offscreen limit is set to the page count so every page is kept alive,
                // and the size > 0 guard keeps a limit of zero from being passed. setAdapter runs
                // last, after the transformer.
                if (AppUtils.isActivityActive(this.owner.activity)) {
                    EditorFragment editorFragment9 = this.owner;
                    if (editorFragment9.pagerAdapter != null && editorFragment9.pager != null) {
                        this.owner.pagerAdapter.notifyDataSetChanged();
                        if (this.owner.pager != null && this.owner.pagerAdapter.fragments.size() > 0) {
                            this.owner.pager.setOffscreenPageLimit(this.owner.pagerAdapter.fragments.size());
                        }
                        this.owner.pager.setPageTransformer(new LogTagFactory(this.owner.activity));
                        this.owner.pager.setAdapter(this.owner.pagerAdapter);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Does the same rebind as kind 11 but with no activity or null checks, so
                // pagerAdapter and pager must already be set when a task of this kind runs.
                this.owner.pagerAdapter.notifyDataSetChanged();
                if (this.owner.pager != null && this.owner.pagerAdapter.fragments.size() > 0) {
                    this.owner.pager.setOffscreenPageLimit(this.owner.pagerAdapter.fragments.size());
                }
                this.owner.pager.setPageTransformer(new LogTagFactory(this.owner.activity));
                this.owner.pager.setAdapter(this.owner.pagerAdapter);
                return;
        }
    }
}
