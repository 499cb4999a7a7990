/*
 * Forwards every animation frame's ValueAnimator to DrawerLayoutUtils.a and keeps no state of its
 * own.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.DrawerLayoutUtils;

public final class DrawerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DrawerLayoutUtils.a(valueAnimator);
    }
}
