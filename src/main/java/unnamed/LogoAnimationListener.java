package unnamed;

import android.view.animation.Animation;

import com.ui.activity.SplashActivity;

/**
 * Listens to the splash logo animations; kind picks what the end of each one does.
 */
public final class LogoAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;
    public final int kind;

    public LogoAnimationListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 2) {
            // The bounce has settled: the logo stays where it landed.
            if (SplashActivity.isActivityValid(activity) && activity.logo != null) {
                activity.logo.clearAnimation();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
