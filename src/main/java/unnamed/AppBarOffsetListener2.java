/*
 * Tracks whether the app bar has just become fully collapsed or has just left that state, and
 * updates the activity's toolbar views to match. On full collapse it shows the collapsed title and
 * content, sets a gradient background for ad-free purchasers or otherwise runs the toolbar
 * transition forward, and cancels the activity's delayed runnable. On leaving collapse it reverses
 * the transition, hides the collapsed content and posts that runnable again with a 5000 ms delay.
 * The activity's isCollapsed flag is read and written here, so each branch runs once per change of
 * state rather than on every offset callback.
 */
package unnamed;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.nra.productmarketingmaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

public final class AppBarOffsetListener2 implements AppBarLayout.OnOffsetChangedListener {
    public final NEWBusinessCardMainActivity activity;

    public AppBarOffsetListener2(NEWBusinessCardMainActivity newBusinessCardMainActivity) {
        this.activity = newBusinessCardMainActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The absolute value is compared because the offset turns negative as the bar scrolls up;
        // with a range of 300, an offset of -300 counts as fully collapsed.
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
            if (!this.activity.isCollapsed) {
                try {
                    this.activity.collapsedTitleView.setVisibility(View.VISIBLE);
                    // Ad-free purchasers get a fixed gradient drawable, so the transition drawable
                    // is not started in this branch.
                    if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                        activity.toolbarBackgroundView.setBackground(ColorUtils2.getDrawable(activity, R.drawable.app_gradient_square));
                    } else {
                        TransitionDrawable transitionDrawable = this.activity.toolbarTransitionDrawable;
                        if (transitionDrawable != null) {
                            transitionDrawable.startTransition(500);
                        }
                    }
                    this.activity.collapsedContentView.setVisibility(View.VISIBLE);
                    if (this.activity.handler != null && this.activity.delayedRunnable != null) {
                        // The runnable is cancelled so it cannot fire while the bar stays
                        // collapsed.
                        this.activity.handler.removeCallbacks(this.activity.delayedRunnable);
                    }
                } catch (Throwable e) {
                    // Any failure while updating the views is only logged.
                    e.printStackTrace();
                }
                // The flag is set even after a caught failure, so the collapse branch is not
                // retried on every later offset.
                this.activity.isCollapsed = true;
            }
        } else if (this.activity.isCollapsed) {
            TransitionDrawable transitionDrawable2 = this.activity.toolbarTransitionDrawable;
            if (transitionDrawable2 != null) {
                transitionDrawable2.reverseTransition(500);
            }
            this.activity.collapsedContentView.setVisibility(View.GONE);
            // Removing the callback before posting it leaves a single pending copy, even when the
            // bar expands several times.
            if (!(this.activity.handler == null || this.activity.delayedRunnable == null)) {
                this.activity.handler.removeCallbacks(this.activity.delayedRunnable);
                this.activity.handler.postDelayed(this.activity.delayedRunnable, 5000);
            }
            this.activity.isCollapsed = false;
        }
    }
}
