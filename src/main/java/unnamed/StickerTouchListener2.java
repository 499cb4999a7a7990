/*
 * Touch handler that rotates the current sticker in a StickerView around the view's midpoint. On
 * down it locks the view and turns off draw mode and multi-select on the sticker listener. On move
 * it rebuilds the sticker matrix from drawMatrix plus the angle swept since startAngle, snaps the
 * rotation and applies the matrix. On up it reports the sticker through onStickerScaled, unlocks
 * the view, ends dragging and redraws.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

public final class StickerTouchListener2 implements StickerTouchListener {
    public final void onActionDown(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.isLocked = true;
        // The lock is set even when there is no sticker listener to notify.
        if (stickerView.stickerListener != null) {
            stickerView.stickerListener.onDrawModeChanged(false);
            stickerView.stickerListener.onMultiSelectChanged(false);
        }
    }

    public final void onActionMove(StickerView stickerView, MotionEvent motionEvent) {
        if (stickerView.currentSticker != null) {
            PointF midPoint = stickerView.midPoint;
            StickerView.calculateDistance(midPoint.x, midPoint.y, motionEvent.getX(), motionEvent.getY());
            midPoint = stickerView.midPoint;
            float angle = StickerView.calculateRotation(midPoint.x, midPoint.y, motionEvent.getX(), motionEvent.getY());
            Matrix matrix = stickerView.stickerMatrix;
            // Each move starts again from drawMatrix, so rotations do not pile up across move
            // events. For example, with startAngle 30 and a current angle of 75, the sticker is
            // always turned 45 degrees from its starting state.
            matrix.set(stickerView.drawMatrix);
            float deltaAngle = angle - stickerView.startAngle;
            midPoint = stickerView.midPoint;
            matrix.postRotate(deltaAngle, midPoint.x, midPoint.y);
            stickerView.currentSticker.setStickerAngle(angle - stickerView.startAngle);
            stickerView.snapRotation(stickerView.currentSticker.getMatrixAngle(matrix), stickerView.currentSticker.getMatrixAngle(matrix));
            stickerView.currentSticker.setMatrix(matrix);
            stickerView.currentSticker.getCurrentAngle();
        }
    }

    public final void onActionUp(StickerView stickerView, MotionEvent motionEvent) {
        // The operation listener is notified before the lock and drag flags are cleared.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerScaled(stickerView.getCurrentSticker());
        }
        stickerView.isLocked = false;
        stickerView.isDragging = false;
        stickerView.invalidate();
    }
}
