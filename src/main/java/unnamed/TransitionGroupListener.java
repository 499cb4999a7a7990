/*
 * Transition listener for fragment transitions. When a transition starts, it calls replaceTargets
 * on the helper for each of the enter, exit and shared transitions that is not null, passing that
 * transition's stored view list and null as the replacement. The constructor always sets the exit
 * transition and its views to null, so only the enter and shared parts are processed. The listener
 * removes itself when the transition ends, so it acts only once.
 */
package unnamed;

import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionGroupListener extends androidx.transition.TransitionListenerAdapter {
    public final Object enterTransition;
    public final ArrayList enterViews;
    public final Object exitTransition;
    public final ArrayList exitViews;
    public final FragmentTransitionSupport fragmentHelper;
    public final Object sharedTransition;
    public final ArrayList sharedViews;

    public TransitionGroupListener(FragmentTransitionSupport fragmentHelper, Object enterTransition, ArrayList enterViews, Object sharedTransition, ArrayList sharedViews) {
        this.fragmentHelper = fragmentHelper;
        this.enterTransition = enterTransition;
        this.enterViews = enterViews;
        this.exitTransition = null;
        this.exitViews = null;
        this.sharedTransition = sharedTransition;
        this.sharedViews = sharedViews;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removing itself here keeps the listener from firing again if the transition is reused.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionStart(Transition transition) {
        FragmentTransitionSupport fragmentHelper = this.fragmentHelper;
        // One local variable is reused in turn for the enter, exit and shared transitions.
        Object sharedTransition = this.enterTransition;
        if (sharedTransition != null) {
            fragmentHelper.replaceTargets(sharedTransition, this.enterViews, null);
        }

        sharedTransition = this.exitTransition;
        if (sharedTransition != null) {
            fragmentHelper.replaceTargets(sharedTransition, this.exitViews, null);
        }

        sharedTransition = this.sharedTransition;
        if (sharedTransition != null) {
            fragmentHelper.replaceTargets(sharedTransition, this.sharedViews, null);
        }
    }
}
