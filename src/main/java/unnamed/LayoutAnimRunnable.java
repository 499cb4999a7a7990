package unnamed;

import android.animation.ValueAnimator;

/**
 * Deferred resize or animation; mode chooses what target must be: FragmentHolder for 0 and 1,
 * StickerEditFragment otherwise.
 */
public final class LayoutAnimRunnable implements Runnable {
    public final float scale;
    public final int mode;
    public final Object target;

    public LayoutAnimRunnable(Object object, float f, int i) {
        this.mode = i;
        this.target = object;
        this.scale = f;
    }

    @Override
    public final void run() {
        float f = this.scale;
        final Object obj = this.target;

        switch (this.mode) {
            case 0:
                // Skips when the host is gone, the fragment is detached or either view is missing,
                // since the view may be torn down before this runs.
                if (AppUtils.isActivityActive(((FragmentHolder) obj).editor.baseActivity) && ((FragmentHolder) obj).editor.isAdded() && ((FragmentHolder) obj).editor.zoomLayout != null && ((FragmentHolder) obj).editor.cardView2 != null) {
                    // NaN scale means "use minimum zoom" instead of the given factor.
                    if (Double.isNaN((double) f)) {
                        ((FragmentHolder) obj).editor.zoomLayout.getLayoutParams().width = (int) (((float) ((FragmentHolder) obj).editor.cardView2.getWidth()) * ((FragmentHolder) obj).editor.getMinZoom());
                        ((FragmentHolder) obj).editor.zoomLayout.getLayoutParams().height = (int) (((float) ((FragmentHolder) obj).editor.cardView2.getHeight()) * ((FragmentHolder) obj).editor.getMinZoom());
                        ((FragmentHolder) obj).editor.zoomLayout.requestLayout();
                        return;
                    }
                    ((FragmentHolder) obj).editor.zoomLayout.getLayoutParams().width = (int) (((float) ((FragmentHolder) obj).editor.cardView2.getWidth()) * f);
                    ((FragmentHolder) obj).editor.zoomLayout.getLayoutParams().height = (int) (((float) ((FragmentHolder) obj).editor.cardView2.getHeight()) * f);
                    ((FragmentHolder) obj).editor.zoomLayout.requestLayout();
                    return;
                }
                return;
            case 1:
                // Same as mode 0 but checks the fragment's activity field with isContextValid.
                if (AppUtils.isContextValid(((FragmentHolder) obj).editor.activity) && ((FragmentHolder) obj).editor.isAdded() && ((FragmentHolder) obj).editor.zoomLayout != null && ((FragmentHolder) obj).editor.cardView2 != null) {
                    if (Double.isNaN((double) f)) {
                        ((FragmentHolder) obj).editor.zoomLayout.getLayoutParams().width = (int) (((float) ((FragmentHolder) obj).editor.cardView2.getWidth()) * ((FragmentHolder) obj).editor.getMinZoom());
                        ((FragmentHolder) obj).editor.zoomLayout.getLayoutParams().height = (int) (((float) ((FragmentHolder) obj).editor.cardView2.getHeight()) * ((FragmentHolder) obj).editor.getMinZoom());
                        ((FragmentHolder) obj).editor.zoomLayout.requestLayout();
                        return;
                    }
                    ((FragmentHolder) obj).editor.zoomLayout.getLayoutParams().width = (int) (((float) ((FragmentHolder) obj).editor.cardView2.getWidth()) * f);
                    ((FragmentHolder) obj).editor.zoomLayout.getLayoutParams().height = (int) (((float) ((FragmentHolder) obj).editor.cardView2.getHeight()) * f);
                    ((FragmentHolder) obj).editor.zoomLayout.requestLayout();
                    return;
                }
                return;
            default:
                ValueAnimator ofFloat;
                // Any zero height or zero scale aborts, avoiding division by zero when edgeScale
                // is computed.
                if (((StickerEditFragment) obj).canvasLayout != null && ((StickerEditFragment) obj).zoomLayout != null && ((StickerEditFragment) obj).canvasContainer != null && ((StickerEditFragment) obj).canvasContainer.getMeasuredHeight() != 0 && f != 0.0f && ((StickerEditFragment) obj).zoomLayout.getHeight() != 0 && ((StickerEditFragment) obj).canvasLayout.getMeasuredHeight() != 0) {
                    // The page's area, which the container fills and moves as a whole (AnimatorUpdater):
                    // the card's frame is just the card, and the container is four times the card while
                    // a picked size re-lays it.
                    final float area = (float) ((StickerEditFragment) obj).getView().getHeight();
                    ((StickerEditFragment) obj).touchY = area - f;
                    ((StickerEditFragment) obj).lastScale = f;
                    // Negative offset means the touch point lies inside the zoom layout area.
                    final float offset = ((StickerEditFragment) obj).touchY - ((float) ((StickerEditFragment) obj).zoomLayout.getHeight());
                    final float heightDiff = ((StickerEditFragment) obj).baseHeight - area;
                    // f becomes the base height minus input, corrected by how much the container
                    // shrank from baseHeight.
                    f = (((StickerEditFragment) obj).baseHeight - f) - heightDiff;
                    ((StickerEditFragment) obj).centerScale = (area - f) / 2.0f;
                    ((StickerEditFragment) obj).edgeScale = f / area;
                    ((StickerEditFragment) obj).canvasLayout.getMeasuredHeight();
                    ((StickerEditFragment) obj).zoomLayout.getHeight();
                    if (offset < 0.0f) {
                        // Within half the input distance it animates to centerScale, beyond that
                        // to edgeScale.
                        if (Math.abs(offset) < ((StickerEditFragment) obj).lastScale / 2.0f) {
                            ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, ((StickerEditFragment) obj).centerScale});
                        } else {
                            ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, ((StickerEditFragment) obj).edgeScale});
                        }
                    } else {
                        ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, ((StickerEditFragment) obj).centerScale});
                    }
                    if (ofFloat != null) {
                        // Duration reuses ApiEndpoints.maxWidthPx as milliseconds.
                        ofFloat.setDuration((long) ApiEndpoints.maxWidthPx);
                        ofFloat.addUpdateListener(new AnimatorUpdater(this, offset, 0));
                        ofFloat.start();
                    }
                }
        }
    }
}
