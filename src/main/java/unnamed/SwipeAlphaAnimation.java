/*
 * Animates the alpha of a SwipeRefreshLayout's progress drawable in a straight line from a start
 * value to an end value over the animation's run.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAlphaAnimation extends Animation {
    public final int endAlpha;
    public final SwipeRefreshLayout layout;
    public final int startAlpha;

    public SwipeAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int from, int to) {
        this.layout = swipeRefreshLayout;
        this.startAlpha = from;
        this.endAlpha = to;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        AnimationState progress = this.layout.mProgress;
        int start = this.startAlpha;
        // A linear blend truncated to int. For example, from 76 to 255 at time 0.5 gives 76 + 179
        // * 0.5 = 165.5, which is set as 165.
        progress.setAlpha((int) ((((float) (this.endAlpha - start)) * interpolatedTime) + ((float) start)));
    }
}
