/*
 * Turns a fling into onSwipeLeft or onSwipeRight when it is mostly horizontal and passes both
 * thresholds; subclasses override the two empty hooks.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener that reports horizontal flings as swipes to the left or right.
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public static final int MIN_DISTANCE = 100;
    public static final int MIN_VELOCITY = 100;

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the down event; without it GestureDetector does not report the
        // later fling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        // Example: dx = -150, dy = 40 and velocityX = 300 pass all three tests and give a left
        // swipe; dx = 90 fails the 100-pixel minimum.
        if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > MIN_DISTANCE && Math.abs(velocityX) > MIN_VELOCITY) {
            if (dx > 0) {
                onSwipeRight();
            } else {
                onSwipeLeft();
            }
            return true;
        }
        return false;
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }
}
