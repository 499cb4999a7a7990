/*
 * Pauses the premium carousel's timed auto-scroll while a finger is down and re-arms it on lift.
 * It does this by removing and reposting the fragment's runnable on the fragment's handler, after
 * durationInMS. The fragment owns all three values; this listener only reads them.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touches on the premium carousel (kind 1): the auto-scroll pauses while a finger is down and
 * resumes when it lifts. Touches are never taken from the list.
 */
public final class PremiumTouchListener implements RecyclerView.OnItemTouchListener {
    public final PremiumFragment fragment;
    public final int kind;

    public PremiumTouchListener(PremiumFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        PremiumFragment owner = this.fragment;
        // Until the fragment has set up its auto-scroll there is nothing to pause, so the touch
        // passes through.
        if (owner.handler == null || owner.runnable == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                owner.handler.removeCallbacks(owner.runnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing first leaves a single pending post from this listener, so repeated
                // lifts do not stack scroll steps.
                owner.handler.removeCallbacks(owner.runnable);
                owner.handler.postDelayed(owner.runnable, owner.durationInMS);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Not reached, since onInterceptTouchEvent never returns true.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
