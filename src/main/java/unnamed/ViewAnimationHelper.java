package unnamed;

import android.view.View;

/**
 * Starts property animations of views.
 */
public final class ViewAnimationHelper {
    private ViewAnimationHelper() {
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }
}
