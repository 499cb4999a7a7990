/*
 * Keeps every sticker editor page held in a ZoomLayout in step with the layout's zoom scale. A
 * single depth counter, shared by the gesture and zoom callbacks, lets onZoomBegin act only when
 * the depth goes from 0 to 1 and onZoomEnd only when it returns from 1 to 0, so overlapping
 * callbacks run the page work once. Begin and end calls must come in pairs; updateZoomViews
 * ignores the counter and runs on every call. Each pass walks zoomLayout.childList, skips null
 * entries and, per page, updates sticker views, border, zoom buttons, watermark views and pager
 * swiping.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.nra.productmarketingmaker.R;
import com.ui.view.zoomview.ZoomLayout;

public final class ZoomListener {
    /**
     * Nesting count shared by all four begin and end callbacks. Trace: onGestureBegin 0→1,
     * onZoomBegin sees 1 and skips (→2), onZoomEnd →1 and skips, onGestureEnd →0, so zoom
     * callbacks wrapped in a gesture do no page work. An end without a matching begin leaves the
     * count negative, and later begins then see a non-zero value and skip.
     */
    public int zoomDepth;
    public final ZoomLayout zoomLayout;

    public ZoomListener(ZoomLayout zoomLayout) {
        this.zoomLayout = zoomLayout;
        this.zoomDepth = 0;
    }

    /**
     * Raises the depth without any page work, so zoom callbacks that arrive before the matching
     * onGestureEnd are skipped.
     */
    public void onGestureBegin() {
        zoomDepth++;
    }

    /**
     * Pairs with onGestureBegin; it runs none of the end work, even when the depth reaches 0.
     */
    public void onGestureEnd() {
        --zoomDepth;
    }

    public void onZoomBegin(float scale) {
        // Post-increment compares the old depth, so only a begin that starts from depth 0 runs the
        // loop, while the count rises on every call.
        if (zoomDepth++ == 0) {
            ZoomLayout zl = zoomLayout;
            // A null child list means no pages to update, yet the depth change above still stands.
            if (zl.childList != null) {
                for (int i = 0, n = zl.childList.size(); i < n; i++) {
                    FragmentHolder st = (FragmentHolder) zl.childList.get(i);
                    if (st != null) {
                        StickerEditFragment fragment = st.editor;
                        // Guide flags are cleared on all three sticker views as soon as a zoom
                        // starts, before onZoomEnd applies the new scale.
                        if (fragment.firstStickerView != null) fragment.firstStickerView.clearGuideFlags();
                        if (fragment.thirdStickerView != null) fragment.thirdStickerView.clearGuideFlags();
                        if (fragment.secondStickerView != null) fragment.secondStickerView.clearGuideFlags();

                        // Exact float equality: swiping is turned on only when the starting scale
                        // equals the page's minimum zoom, and any other scale leaves the pager as
                        // it was. The listener is cast to EditorFragment, so another listener type
                        // throws ClassCastException.
                        if (scale == fragment.getMinZoom()) {
                            if (fragment.editListener != null) {
                                ((EditorFragment) fragment.editListener).setPagerSwipeEnabled(true);
                            }
                        }
                    }
                }
            }
        }

    }

    public void onZoomEnd(float scale) {
        // Pre-decrement tests the new depth, so only the end that brings the count back to 0 runs
        // the loop; depth 2 becomes 1 and does nothing.
        if (--zoomDepth == 0) {
            ZoomLayout zl = zoomLayout;
            if (zl.childList != null) {
                for (int i = 0, n = zl.childList.size(); i < n; i++) {
                    FragmentHolder st = (FragmentHolder) zl.childList.get(i);
                    if (st == null) continue;

                    StickerEditFragment fragment = st.editor;
                    if (fragment.zoomLayout != null) {
                        // Posted to the page's zoom layout message queue, so it runs after this
                        // callback returns; this path passes 1 where updateZoomViews passes 0.
                        fragment.zoomLayout.post(new LayoutAnimRunnable(st, scale, 1));
                    }

                    if (fragment.thirdStickerView != null) {
                        // Each sticker view first gets the final scale and then has its guide
                        // flags cleared.
                        fragment.thirdStickerView.setCurrentZoom(scale);
                        fragment.thirdStickerView.clearGuideFlags();
                    }
                    if (fragment.firstStickerView != null) {
                        fragment.firstStickerView.setCurrentZoom(scale);
                        fragment.firstStickerView.clearGuideFlags();
                    }
                    if (fragment.secondStickerView != null) {
                        fragment.secondStickerView.setCurrentZoom(scale);
                        fragment.secondStickerView.clearGuideFlags();
                    }
                    if (fragment.borderView != null) {
                        // invalidate asks the border view to redraw with the scale it was just
                        // given.
                        fragment.borderView.setZoomScale(scale);
                        fragment.borderView.invalidate();
                    }
                    // Zoom buttons are updated against the page's own zoom layout, so both the
                    // listener and that layout are required.
                    if (fragment.editListener != null && fragment.zoomLayout != null) {
                        ((EditorFragment) fragment.editListener)
                                .updateZoomButtons(fragment.zoomLayout, scale);
                    }

                    if (fragment.editListener != null) {
                        // Unlike onZoomBegin, swiping is set both ways here: on only at exactly
                        // the minimum zoom, off at any other scale, so with a minimum of 1.0 a
                        // scale of 1.0001 turns swiping off.
                        if (scale == fragment.getMinZoom()) {
                            ((EditorFragment) fragment.editListener).setPagerSwipeEnabled(true);
                        } else {
                            ((EditorFragment) fragment.editListener).setPagerSwipeEnabled(false);
                        }
                    }
                    // Only the first page (selectedIndex 0) of a design opened for canvas resize
                    // does this, and only while isRestored is set; clearing isRestored below makes
                    // it a single step per restore.
                    if (fragment.fromMyDesignCanvasResize && fragment.selectedIndex == 0) {
                        if (fragment.isRestored && fragment.pageData != null) {
                            Bundle bundle = new Bundle();
                            bundle.putFloat("sample_width", fragment.pageData.getWidth());
                            bundle.putFloat("sample_height", fragment.pageData.getHeight());

                            // With no ratio item, or one whose number is null, -1 and a new
                            // CanvasRatio are sent, so the panel always receives both keys.
                            if (fragment.pageData.getResizeRatioItem() != null &&
                                    fragment.pageData.getResizeRatioItem().getNo() != null) {
                                bundle.putInt("custom_ratio_id", fragment.pageData.getResizeRatioItem().getNo());
                                bundle.putSerializable("custom_ratio", fragment.pageData.getResizeRatioItem());
                            } else {
                                bundle.putInt("custom_ratio_id", -1);
                                bundle.putSerializable("custom_ratio", new CanvasRatio());
                            }

                            // panelIndex is set to the same value before openToolPanel is called,
                            // and tool visibility is refreshed after the panel opens.
                            fragment.panelIndex = 12;
                            fragment.openToolPanel(12, bundle);

                            fragment.updateToolsVisibility();

                            // Cleared so later zoom ends do not open the panel again; touch on the
                            // fragment is then turned off.
                            fragment.isRestored = false;
                            fragment.setTouchEnabled(false);
                        }
                    }
                    // Watermark work runs only while the fragment is added and its activity passes
                    // AppUtils.isContextValid.
                    if (AppUtils.isContextValid(fragment.activity) &&
                            fragment.isAdded()) {
                        // All four views must exist for any of them to be resized; a page missing
                        // one of them keeps its old watermark sizes.
                        if (fragment.watermarkFrontView != null &&
                                fragment.watermarkCloseView != null &&
                                fragment.watermarkBackView != null &&
                                fragment.watermarkItemView != null) {

                            if (fragment.watermarkFrontView != null) {
                                // Each size comes from ParamUtils.getDimensionRatio for a
                                // dimension resource and the scale; the int cast drops the
                                // fraction, so 13.8 becomes 13.
                                fragment.watermarkFrontView.getLayoutParams().width = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front, scale);
                            }
                            if (fragment.watermarkFrontView != null) {
                                fragment.watermarkFrontView.getLayoutParams().width = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front, scale);
                                fragment.watermarkFrontView.getLayoutParams().height = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front, scale);
                                fragment.watermarkFrontView.setPadding(
                                        (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front_item_pd, scale),
                                        (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front_item_pd, scale),
                                        (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front_item_pd, scale),
                                        (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front_item_pd, scale));
                            }
                            if (fragment.watermarkCloseView != null) {
                                fragment.watermarkCloseView.getLayoutParams().width = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_close, scale);
                                fragment.watermarkCloseView.getLayoutParams().height = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_close, scale);

                                // ---- MARGINS ----
                                android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) fragment.watermarkCloseView.getLayoutParams();
                                // Left and top margins follow the zoom while right and bottom are
                                // set to 0. The cast above throws if the close view's params are
                                // not MarginLayoutParams.
                                int left = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front_margin_left, scale);
                                int top = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front_margin_top, scale);
                                params.setMargins(left, top, 0, 0);

                                // setLayoutParams gives the edited params back to the view so the
                                // new margins are applied.
                                fragment.watermarkCloseView.setLayoutParams(params);
                            }
                            if (fragment.watermarkBackView != null) {
                                fragment.watermarkBackView.getLayoutParams().width = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_back, scale);
                            }
                            if (fragment.watermarkItemView != null) {
                                fragment.watermarkItemView.setPadding(
                                        (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_item_pd, scale),
                                        (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_item_pd, scale),
                                        (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_item_pd, scale),
                                        (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_item_pd, scale));
                            }
                            // The params were edited in place, so requestLayout is called on each
                            // view for the new sizes to take effect.
                            if (fragment.watermarkFrontView != null) {
                                fragment.watermarkFrontView.requestLayout();
                            }
                            if (fragment.watermarkCloseView != null) {
                                fragment.watermarkCloseView.requestLayout();
                            }
                            if (fragment.watermarkBackView != null) {
                                fragment.watermarkBackView.requestLayout();
                            }
                            if (fragment.watermarkItemView != null) {
                                fragment.watermarkItemView.requestLayout();
                            }

                        }
                    }
                    // The ss watermark view is handled apart from the other four, so it is resized
                    // even when they are missing; its width uses the same front dimension.
                    if (AppUtils.isContextValid(fragment.activity) &&
                            fragment.isAdded()) {
                        if (fragment.watermarkSsView != null) {
                            fragment.watermarkSsView.getLayoutParams().width = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front, scale);

                            fragment.watermarkSsView.setPadding((int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_ss_padding, scale),
                                    (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_ss_padding, scale),
                                    (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_ss_padding, scale),
                                    (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_ss_padding, scale));
                            fragment.watermarkSsView.requestLayout();
                        }
                    }

                }
            }
        }
    }

    /**
     * Updates the visible/borders zooms for the views that need to sync with the
     * layout's zoom.
     *
     * @param scale The new zoom scale
     */
    public void updateZoomViews(float scale) {
        // Runs on every call regardless of zoomDepth, and changes neither pager swiping nor the
        // resize panel.
        ZoomLayout zl = zoomLayout;
        if (zl.childList != null) {
            for (int i = 0, n = zl.childList.size(); i < n; i++) {
                FragmentHolder st = (FragmentHolder) zl.childList.get(i);
                if (st != null) {
                    StickerEditFragment fragment = st.editor;
                    if (fragment.firstStickerView != null) fragment.firstStickerView.setCurrentZoom(scale);
                    if (fragment.thirdStickerView != null) fragment.thirdStickerView.setCurrentZoom(scale);
                    if (fragment.secondStickerView != null) fragment.secondStickerView.setCurrentZoom(scale);
                    if (fragment.borderView != null) {
                        fragment.borderView.setZoomScale(scale);
                        fragment.borderView.invalidate();
                    }
                    if (fragment.zoomLayout != null) {
                        // Same posted runnable as in onZoomEnd, with 0 in place of 1.
                        fragment.zoomLayout.post(new LayoutAnimRunnable(st, scale, 0));
                    }

                    if (fragment.editListener != null && fragment.zoomLayout != null) {
                        ((EditorFragment) fragment.editListener)
                                .updateZoomButtons(fragment.zoomLayout, scale);
                    }
                    if (AppUtils.isContextValid(fragment.activity) &&
                            fragment.isAdded()) {
                        if (fragment.watermarkFrontView != null &&
                                fragment.watermarkCloseView != null &&
                                fragment.watermarkBackView != null &&
                                fragment.watermarkItemView != null) {

                            // Watermarks are resized only at or above the page layout's minimum
                            // zoom, so a scale below it keeps the sizes last applied.
                            if (scale >= fragment.zoomLayout.getMinZoom()) {
                                if (fragment.watermarkFrontView != null) {
                                    fragment.watermarkFrontView.getLayoutParams().width = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front, scale);
                                    fragment.watermarkFrontView.getLayoutParams().height = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front, scale);
                                    fragment.watermarkFrontView.setPadding(
                                            (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front_item_pd, scale),
                                            (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front_item_pd, scale),
                                            (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front_item_pd, scale),
                                            (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front_item_pd, scale));
                                }
                                if (fragment.watermarkCloseView != null) {
                                    fragment.watermarkCloseView.getLayoutParams().width = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_close, scale);
                                    fragment.watermarkCloseView.getLayoutParams().height = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_close, scale);

                                    // ---- MARGINS ----
                                    android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) fragment.watermarkCloseView.getLayoutParams();
                                    int left = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front_margin_left, scale);
                                    int top = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front_margin_top, scale);
                                    params.setMargins(left, top, 0, 0);

                                    fragment.watermarkCloseView.setLayoutParams(params);
                                }
                                if (fragment.watermarkBackView != null) {
                                    fragment.watermarkBackView.getLayoutParams().width = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_back, scale);
                                }
                                if (fragment.watermarkItemView != null) {
                                    fragment.watermarkItemView.setPadding(
                                            (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_item_pd, scale),
                                            (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_item_pd, scale),
                                            (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_item_pd, scale),
                                            (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_item_pd, scale));
                                }
                                if (fragment.watermarkFrontView != null) {
                                    fragment.watermarkFrontView.requestLayout();
                                }
                                if (fragment.watermarkCloseView != null) {
                                    fragment.watermarkCloseView.requestLayout();
                                }
                                if (fragment.watermarkBackView != null) {
                                    fragment.watermarkBackView.requestLayout();
                                }
                                if (fragment.watermarkItemView != null) {
                                    fragment.watermarkItemView.requestLayout();
                                }
                            }
                        }
                    }
                    if (AppUtils.isContextValid(fragment.activity) &&
                            fragment.isAdded() &&
                            fragment.watermarkSsView != null) {
                        if (scale >= fragment.zoomLayout.getMinZoom()) {
                            // The ss view is also skipped when it is not VISIBLE, a check that
                            // onZoomEnd does not make.
                            if (fragment.watermarkSsView.getVisibility() == View.VISIBLE) {
                                fragment.watermarkSsView.getLayoutParams().width = (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_front, scale);
                                fragment.watermarkSsView.setPadding((int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_ss_padding, scale),
                                        (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_ss_padding, scale),
                                        (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_ss_padding, scale),
                                        (int) ParamUtils.getDimensionRatio(fragment, R.dimen.watermark_ss_padding, scale));
                                fragment.watermarkSsView.requestLayout();
                            }
                        }
                    }
                }
            }
        }
    }
}
