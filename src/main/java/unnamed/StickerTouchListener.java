/*
 * Callback for the down, move and up phases of a touch on a sticker view; each method receives the
 * view and the raw motion event.
 */
package unnamed;

import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

public interface StickerTouchListener {
    void onActionDown(StickerView paramStickerView, MotionEvent paramMotionEvent);

    void onActionMove(StickerView paramStickerView, MotionEvent paramMotionEvent);

    void onActionUp(StickerView paramStickerView, MotionEvent paramMotionEvent);
}
