/*
 * Animator listener for one EasyFlipView. When a flip starts, it stops any running tada effect
 * and, only if the view's current side is the back side, starts a new one. When a flip ends, it
 * schedules an IndexedRunnable built from this listener to run after the view's autoFlipDelay.
 */
package unnamed;

import android.animation.Animator;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ui.view.EasyFlipView;

    public final class FlipAnimListener implements Animator.AnimatorListener {
        public final EasyFlipView flipView;

        public FlipAnimListener(EasyFlipView flipView) {
            this.flipView = flipView;
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            (new Handler()).postDelayed(new IndexedRunnable(this, 9), this.flipView.autoFlipDelay);
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
        }

        @Override
        public final void onAnimationStart(Animator animator) {
            EasyFlipView view = this.flipView;
            // The previous tada is stopped before a new one may start, so two shakes never run on
            // the animated view at once.
            if (view.tadaAnimation != null) {
                view.tadaAnimation.stop(true);
            }

            if (view.currentSide == FlipSide.BACK_SIDE) {
                view.tadaAnimation = YoYo.with(Techniques.Tada).duration(700L).repeat(1).interpolate(new AccelerateDecelerateInterpolator()).playOn(view.animatedView);
            }

        }
    }
