/*
 * Listens to one half of a RecyclerView change animation run by ExpandItemAnimator: type 0 tracks
 * the old view holder and any other value tracks the new one. When the animation ends, it resets
 * the item view and reports that holder as finished to the owner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ChangeAnimatorListener extends AnimatorListenerAdapter
{
    public final ExpandItemAnimator owner;
    public final ChangeInfo changeInfo;
    public final ViewPropertyAnimator viewAnimator;
    public final View itemView;
    /**
     * 0 selects changeInfo.oldHolder; every other value selects changeInfo.newHolder.
     */
    public final int type;
    public ChangeAnimatorListener(
            ExpandItemAnimator expandItemAnimator,
            ChangeInfo changeInfo,
            ViewPropertyAnimator viewPropertyAnimator,
            View view, int type) {

        this.type = type;
        this.owner = expandItemAnimator;
        this.changeInfo = changeInfo;
        this.viewAnimator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {

        switch (type) {
            case 0: {
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.changeInfo.oldHolder;
                this.owner.getClass();
                break;
            }

            default: {
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.changeInfo.newHolder;
                this.owner.getClass();
                break;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        switch (type) {

            case 0:

                // Removing the listener first keeps it from firing again when the view's
                // ViewPropertyAnimator is reused for a later animation.
                this.viewAnimator.setListener(null);
                // Alpha and translations go back to their resting values so a recycled view is not
                // left faded or shifted.
                this.itemView.setAlpha(1.0F);
                this.itemView.setTranslationX(0.0F);
                this.itemView.setTranslationY(0.0F);
                this.owner.dispatchChangeFinished(this.changeInfo.oldHolder);
                // The holder is taken out of pendingChanges before dispatchFinishedWhenDone runs,
                // so that call no longer finds it there.
                this.owner.pendingChanges.remove(this.changeInfo.oldHolder);
                this.owner.dispatchFinishedWhenDone();
                break;

            default:
                this.viewAnimator.setListener(null);
                this.itemView.setAlpha(1.0F);
                this.itemView.setTranslationX(0.0F);
                this.itemView.setTranslationY(0.0F);
                this.owner.dispatchChangeFinished(this.changeInfo.newHolder);
                this.owner.pendingChanges.remove(this.changeInfo.newHolder);
                this.owner.dispatchFinishedWhenDone();
                break;

        }
    }
}
