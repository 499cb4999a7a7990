/*
 * Runs a deferred sizing step chosen by mode. Modes 0 and 1 resize the editor's zoomLayout to
 * cardView2's size times scale, and fall back to the editor's minimum zoom when scale is NaN. They
 * differ only in the liveness check: mode 0 tests baseActivity with isActivityActive, and mode 1
 * tests activity with isContextValid. Other modes treat scale as a height, store the derived
 * touchY, lastScale, centerScale and edgeScale on the fragment, and start a ValueAnimator. That
 * animator's updates go to an AnimatorUpdater built from this runnable and the computed offset.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Deferred resize or animation; mode chooses what target must be: FragmentHolder for 0 and 1,
 * StickerEditFragment otherwise.
 */
public final class LayoutAnimRunnable implements Runnable {
    /**
     * In modes 0 and 1 this is a size factor, where NaN means minimum zoom; otherwise it is a
     * height in pixels subtracted from the fragment view's height.
     */
    public final float scale;
    public final int mode;
    public final Object target;

    /**
     * Argument order is target, then scale, then mode.
     */
    public LayoutAnimRunnable(Object object, float scale, int i) {
        this.mode = i;
        this.target = object;
        this.scale = scale;
    }

    @Override
    public final void run() {
        float scale = this.scale;
        final Object target = this.target;

        switch (this.mode) {
            case 0:
                // Requires a live activity, an attached fragment and both views, otherwise nothing
                // happens. For example, a 400x600 card at scale 0.5 gives a 200x300 zoomLayout,
                // with fractions truncated by the int cast.
                if (AppUtils.isActivityActive(((FragmentHolder) target).editor.baseActivity) && ((FragmentHolder) target).editor.isAdded() && ((FragmentHolder) target).editor.zoomLayout != null && ((FragmentHolder) target).editor.cardView2 != null) {
                    if (Double.isNaN((double) scale)) {
                        ((FragmentHolder) target).editor.zoomLayout.getLayoutParams().width = (int) (((float) ((FragmentHolder) target).editor.cardView2.getWidth()) * ((FragmentHolder) target).editor.getMinZoom());
                        ((FragmentHolder) target).editor.zoomLayout.getLayoutParams().height = (int) (((float) ((FragmentHolder) target).editor.cardView2.getHeight()) * ((FragmentHolder) target).editor.getMinZoom());
                        ((FragmentHolder) target).editor.zoomLayout.requestLayout();
                        return;
                    }
                    ((FragmentHolder) target).editor.zoomLayout.getLayoutParams().width = (int) (((float) ((FragmentHolder) target).editor.cardView2.getWidth()) * scale);
                    ((FragmentHolder) target).editor.zoomLayout.getLayoutParams().height = (int) (((float) ((FragmentHolder) target).editor.cardView2.getHeight()) * scale);
                    ((FragmentHolder) target).editor.zoomLayout.requestLayout();
                    return;
                }
                return;
            case 1:
                if (AppUtils.isContextValid(((FragmentHolder) target).editor.activity) && ((FragmentHolder) target).editor.isAdded() && ((FragmentHolder) target).editor.zoomLayout != null && ((FragmentHolder) target).editor.cardView2 != null) {
                    if (Double.isNaN((double) scale)) {
                        ((FragmentHolder) target).editor.zoomLayout.getLayoutParams().width = (int) (((float) ((FragmentHolder) target).editor.cardView2.getWidth()) * ((FragmentHolder) target).editor.getMinZoom());
                        ((FragmentHolder) target).editor.zoomLayout.getLayoutParams().height = (int) (((float) ((FragmentHolder) target).editor.cardView2.getHeight()) * ((FragmentHolder) target).editor.getMinZoom());
                        ((FragmentHolder) target).editor.zoomLayout.requestLayout();
                        return;
                    }
                    ((FragmentHolder) target).editor.zoomLayout.getLayoutParams().width = (int) (((float) ((FragmentHolder) target).editor.cardView2.getWidth()) * scale);
                    ((FragmentHolder) target).editor.zoomLayout.getLayoutParams().height = (int) (((float) ((FragmentHolder) target).editor.cardView2.getHeight()) * scale);
                    ((FragmentHolder) target).editor.zoomLayout.requestLayout();
                    return;
                }
                return;
            default:
                ValueAnimator ofFloat;
                // Runs only when every view is present, every checked height is non-zero and scale
                // is non-zero; otherwise the call leaves the fragment's fields untouched.
                if (((StickerEditFragment) target).canvasLayout != null && ((StickerEditFragment) target).zoomLayout != null && ((StickerEditFragment) target).canvasContainer != null && ((StickerEditFragment) target).canvasContainer.getMeasuredHeight() != 0 && scale != 0.0f && ((StickerEditFragment) target).zoomLayout.getHeight() != 0 && ((StickerEditFragment) target).canvasLayout.getMeasuredHeight() != 0) {
                    // The page's area, which the container fills and moves as a whole (AnimatorUpdater):
                    // the card's frame is just the card, and the container is four times the card while
                    // a picked size re-lays it.
                    final float area = (float) ((StickerEditFragment) target).getView().getHeight();
                    ((StickerEditFragment) target).touchY = area - scale;
                    ((StickerEditFragment) target).lastScale = scale;
                    // For example, a view height of 1000, an input of 300 and a zoomLayout height
                    // of 800 give touchY 700 and offset -100.
                    final float offset = ((StickerEditFragment) target).touchY - ((float) ((StickerEditFragment) target).zoomLayout.getHeight());
                    final float heightDiff = ((StickerEditFragment) target).baseHeight - area;
                    // scale becomes the base height minus input, corrected by how much the container
                    // shrank from baseHeight.
                    scale = (((StickerEditFragment) target).baseHeight - scale) - heightDiff;
                    ((StickerEditFragment) target).centerScale = (area - scale) / 2.0f;
                    ((StickerEditFragment) target).edgeScale = scale / area;
                    ((StickerEditFragment) target).canvasLayout.getMeasuredHeight();
                    ((StickerEditFragment) target).zoomLayout.getHeight();
                    // Continuing the example, offset -100 is negative and 100 < 300 / 2, so the
                    // animator runs from 1.0 to centerScale 150. An offset of -200 would pick
                    // edgeScale 0.7, and any offset of zero or above picks centerScale.
                    if (offset < 0.0f) {
                        if (Math.abs(offset) < ((StickerEditFragment) target).lastScale / 2.0f) {
                            ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, ((StickerEditFragment) target).centerScale});
                        } else {
                            ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, ((StickerEditFragment) target).edgeScale});
                        }
                    } else {
                        ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, ((StickerEditFragment) target).centerScale});
                    }
                    if (ofFloat != null) {
                        // Duration in milliseconds comes from ApiEndpoints.maxWidthPx, cast to
                        // long.
                        ofFloat.setDuration((long) ApiEndpoints.maxWidthPx);
                        // Each animation frame is delivered to an AnimatorUpdater holding this
                        // runnable and the offset.
                        ofFloat.addUpdateListener(new AnimatorUpdater(this, offset, 0));
                        ofFloat.start();
                    }
                }
        }
    }
}
