package unnamed;

import android.view.GestureDetector;

/**
 * Gesture callbacks of a frame image view; the view handles its drags, pinches and double taps
 * in its own onTouchEvent, so every gesture keeps the default answer.
 */
public class StickerGestureListener extends GestureDetector.SimpleOnGestureListener {
}
