/*
 * Animation whose mode picks what each frame drives on a SwipeRefreshLayout. Mode 0 passes the
 * progress f to setAnimationProgress, and mode 1 passes 1 - f. Mode 2 moves the target offset
 * between two positions while shrinking a holder's scale, and any other mode calls e with f.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final int mode;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, int mode) {
        this.mode = mode;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.mode) {
            case 0:
                this.swipeRefreshLayout.setAnimationProgress(f);
                return;
            case 1:
                SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
                swipeRefreshLayout.setAnimationProgress(1.0f - f);
                return;
            case 2:
                SwipeRefreshLayout swipeRefreshLayout2 = this.swipeRefreshLayout;
                // Linear interpolation from G toward I - |H|: with G 10, I 60 and H -20 the end is
                // 40, and f 0.5 gives 25, from which E.getTop() is subtracted before the call.
                int target = swipeRefreshLayout2.I - Math.abs(swipeRefreshLayout2.H);
                int start = swipeRefreshLayout2.G;
                swipeRefreshLayout2.setTargetOffsetTopAndBottom(start + (int) ((target - start) * f) - swipeRefreshLayout2.E.getTop());
                AnimationState state = swipeRefreshLayout2.K;
                float f2 = 1.0f - f;
                AnimationHolder animationHolder = state.holder;
                // The scale runs from 1 at the start to 0 at the end; it is written only when it
                // changes, but invalidateSelf runs on every frame.
                if (f2 != animationHolder.scale) {
                    animationHolder.scale = f2;
                }
                state.invalidateSelf();
                return;
            default:
                this.swipeRefreshLayout.e(f);
                return;
        }
    }
}
