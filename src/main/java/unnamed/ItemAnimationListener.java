/*
 * Animator listener that finishes one view holder's animation for ExpandItemAnimator. The type
 * field, fixed by the constructor used, picks the bookkeeping: type 0 removes the holder from
 * additions and type 1 from removals. On end, both types detach the listener, reset alpha to 1,
 * report the holder finished and call dispatchIfDone, so the item animator can report completion
 * once its pending lists drain.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimationListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final ExpandItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder viewHolder;
    public final View itemView;
    /**
     * 0 from the constructor that takes the animator before the view, 1 from the one that takes
     * the view first; swapping the argument order changes which list is updated.
     */
    public final int type;

    public ItemAnimationListener(ExpandItemAnimator expandItemAnimator, RecyclerView.ViewHolder viewHolder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.type = 0;
        this.itemAnimator = expandItemAnimator;
        this.viewHolder = viewHolder;
        this.animator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Type 1 resets alpha at once on cancel; type 0 relies on onAnimationEnd, which Animator
        // also calls after a cancel.
        switch (this.type) {
            case 0:
                super.onAnimationCancel(animator);
                return;
            default:
                this.itemView.setAlpha(1.0f);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                // Detaching the listener first stops a reused ViewPropertyAnimator for this view
                // from calling back into this listener on a later animation.
                this.animator.setListener(null);
                this.itemView.setAlpha(1.0f);
                ExpandItemAnimator expandItemAnimator = this.itemAnimator;
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                expandItemAnimator.dispatchFinished(viewHolder);
                // The holder is removed before dispatchIfDone, so the completion check no longer
                // counts it as pending.
                expandItemAnimator.additions.remove(viewHolder);
                expandItemAnimator.dispatchIfDone();
                return;
            default:
                this.animator.setListener(null);
                this.itemView.setAlpha(1.0f);
                ExpandItemAnimator expandItemAnimator2 = this.itemAnimator;
                RecyclerView.ViewHolder viewHolder2 = this.viewHolder;
                expandItemAnimator2.dispatchFinished(viewHolder2);
                expandItemAnimator2.removals.remove(viewHolder2);
                expandItemAnimator2.dispatchIfDone();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                this.itemAnimator.getClass();
                return;
            default:
                this.itemAnimator.getClass();
                return;
        }
    }

    /**
     * Selects the removal branch (type 1); the view comes before the animator in this signature.
     */
    public ItemAnimationListener(ExpandItemAnimator expandItemAnimator, RecyclerView.ViewHolder viewHolder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.type = 1;
        this.itemAnimator = expandItemAnimator;
        this.viewHolder = viewHolder;
        this.itemView = view;
        this.animator = viewPropertyAnimator;
    }
}
