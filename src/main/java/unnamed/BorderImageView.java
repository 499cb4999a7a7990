/*
 * Image view that reacts to touches only when its tag is the string "borderImage". For each down
 * or move event it tests whether the touch lies inside the circle inscribed in the view. It then
 * sets blockOutsideTouch on the ColorPickerView held as the registered listener's target.
 * onTouchEvent always returns false, so the event is never consumed here.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Detects whether a touch falls outside the circular border of this image.
 */
public final class BorderImageView extends AppCompatImageView {
    public DispatchListener borderListener;

    public BorderImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Views with any other tag skip the circle test and go straight to returning false.
        if (getTag() == "borderImage") {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    float centerX = ((float) getWidth()) / 2.0f;
                    float centerY = ((float) getHeight()) / 2.0f;
                    float touchedX = event.getX();
                    float touchedY = event.getY();
                    // The radius is half the width. In a 200x200 view, a touch at (180,100) gives
                    // 6400 < 10000, which is inside; a touch at (195,195) gives 18050, which is
                    // outside and blocks.
                    if (Math.pow((double) (touchedX - centerX), 2.0d) + Math.pow((double) (touchedY - centerY), 2.0d) < Math.pow((double) centerX, 2.0d)) {
                        if (this.borderListener != null) {
                            ((ColorPickerView) this.borderListener.target).blockOutsideTouch = false;
                            break;
                        }
                    } else if (this.borderListener != null) {
                        ((ColorPickerView) this.borderListener.target).blockOutsideTouch = true;
                        break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    // Actions other than down, move and up, such as cancel, return without calling
                    // performClick.
                    return false;
            }
            // Down, move and up all reach performClick, so every one of them counts as a click.
            super.performClick();
        }
        return false;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        // The base click handling runs first, and true is then always reported.
        return true;
    }

    public void setOnListener(DispatchListener listener) {
        this.borderListener = listener;
    }
}
