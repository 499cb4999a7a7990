package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ui.view.BorderView;
import com.ui.view.sticker.CustomImageView;

/**
 * The delete icon of a BorderView: lifting the finger on it removes the image sticker the border
 * is around and hides the border.
 */
public final class RemoveIconEvent implements BorderTouchListener {

    @Override
    public void onActionDown(BorderView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(BorderView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(BorderView view, MotionEvent event) {
        CustomImageView image = view.customImageView;
        if (image != null && image.getParent() instanceof ViewGroup) {
            ((ViewGroup) image.getParent()).removeView(image);
        }
        view.customImageView = null;
        view.setShowBorderAndIcon(false);
        view.invalidate();
    }
}
