package unnamed;

import android.view.View;

/**
 * View helpers of the app's action-mode bar.
 */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static ViewAnimator animate(View view) {
        return ViewAnimationHelper.animate(view);
    }
}
