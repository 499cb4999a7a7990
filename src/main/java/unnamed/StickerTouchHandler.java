/*
 * Drives a sticker resize gesture on a StickerView. Down passes the event to the view and locks
 * it. Move rescales the current sticker from the distance between the view's midPoint and the
 * finger. Up unlocks the view and reports the current sticker to the listener. Unlike the other
 * two, move checks neither argument for null, so both must be present. It also reads view state
 * such as midPoint, baseTextSize and the touch-down bounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

public final class StickerTouchHandler implements StickerTouchListener {
    @Override
    public final void onActionDown(StickerView stickerView, MotionEvent motionEvent) {
        if (stickerView == null || motionEvent == null) {
            return;
        }
        stickerView.onTouchDown(motionEvent);
        stickerView.isLocked = true;
    }

    @Override
    public final void onActionMove(StickerView stickerView, MotionEvent motionEvent) {
        Sticker sticker = stickerView.currentSticker;
        if (sticker == null) {
            return;
        }
        Matrix matrix = stickerView.stickerMatrix;
        // Each move starts again from drawMatrix rather than from the last result, so scale
        // factors do not pile up from one move event to the next.
        matrix.set(stickerView.drawMatrix);
        float distance = StickerView.calculateDistance(stickerView.midPoint.x, stickerView.midPoint.y, motionEvent.getX(), motionEvent.getY());
        StickerView.calculateRotation(stickerView.midPoint.x, stickerView.midPoint.y, motionEvent.getX(), motionEvent.getY());
        float baseSize = stickerView.baseTextSize;
        // Text and drawable stickers are resized through view methods, so their matrix stays a
        // plain copy of drawMatrix. The other types scale the matrix by distance / baseSize around
        // midPoint. For example, a distance of 150 with baseSize 100 gives a scale of 1.5. A
        // baseSize of 0 would give an infinite or NaN scale.
        if (sticker instanceof TextSticker3) {
            stickerView.setTextStickerSize(sticker, distance);
        } else if (sticker instanceof DrawableSticker) {
            stickerView.resizeSticker(Math.round(distance));
        } else if (sticker instanceof StickerDrawable) {
            float scale = distance / baseSize;
            PointF pointF = stickerView.midPoint;
            matrix.postScale(scale, scale, pointF.x, pointF.y);
        } else {
            float scale = distance / baseSize;
            PointF midPoint = stickerView.midPoint;
            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
        }
        stickerView.isDragging = false;
        stickerView.currentSticker.setMatrix(matrix);
        // For a StickerDrawable, this moves the first mapped bound point back to the touch-down
        // bound. For example, a point at (40, 60) with a touch-down bound of (50, 50) gets a
        // translation of (10, -10), which pins that corner while the sticker scales.
        if (sticker instanceof StickerDrawable) {
            float boundY = stickerView.currentSticker.getMappedBoundPoints()[1];
            float boundX = stickerView.currentSticker.getMappedBoundPoints()[0];
            matrix.postTranslate(stickerView.touchDownBoundX - boundX, stickerView.touchDownBoundY - boundY);
            stickerView.currentSticker.setMatrix(matrix);
        }
        if (sticker instanceof ColorSticker) {
            float flipScaleX = stickerView.flipScaleX;
            // Spacing is the current scale times the flip factor, divided by the base spacing and
            // clamped to 0..300. A scale of 2 with a flip of -1 gives a negative value, which
            // clamps to 0.
            float spacingHorizontal = Math.max(Math.min((stickerView.currentSticker.getCurrentScaleX() * flipScaleX) / stickerView.baseSpacingX, 300.0f), 0.0f);
            float flipScaleY = stickerView.flipScaleY;
            float spacingVertical = Math.max(Math.min((stickerView.currentSticker.getCurrentScaleY() * flipScaleY) / stickerView.baseSpacingY, 300.0f), 0.0f);
            ColorSticker colorSticker = (ColorSticker) sticker;
            colorSticker.setItemSpacingHorizontal(spacingHorizontal);
            colorSticker.setItemSpacingVertical(spacingVertical);
        }
    }

    @Override
    public final void onActionUp(StickerView stickerView, MotionEvent motionEvent) {
        // The listener hears about the scale only when both the listener and a current sticker
        // exist, but the lock is released in every case where stickerView is not null.
        if (stickerView != null) {
            stickerView.isLocked = false;
            StickerEventListener stickerEventListener = stickerView.stickerListener;
            if (stickerEventListener != null) {
                Sticker sticker = stickerView.currentSticker;
                if (sticker != null) {
                    stickerEventListener.onStickerScaled(sticker);
                }
            }
        }
    }
}
