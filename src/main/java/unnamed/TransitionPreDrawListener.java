/*
 * Starts a pending transition on a scene root just before that root's next draw, or cleans it up
 * if the root leaves the window first. Both callbacks unregister this object from the root, so it
 * acts only once. Running transitions for each root live in TransitionRegistry's map; onPreDraw
 * adds to it, and both paths resume the transitions already there.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, android.view.View.OnAttachStateChangeListener {
    public TaskSource transition;
    public ViewGroup sceneRoot;

    @Override
    public final boolean onPreDraw() {
        ViewGroup root = sceneRoot;
        ViewTreeObserver observer = root.getViewTreeObserver();

        observer.removeOnPreDrawListener(this);
        root.removeOnAttachStateChangeListener(this);

        // A root that is no longer in pendingRoots is not started; returning true lets the current
        // draw go ahead.
        if (!TransitionRegistry.pendingRoots.remove(root)) {
            return true;
        } else {
            ArrayMap2 runningTransitions = TransitionRegistry.getRunningTransitions();
            ArrayList currentTransitions = (ArrayList) runningTransitions.getOrDefault(root, null);
            ArrayList previousTransitions = null;

            if (currentTransitions == null) {
                currentTransitions = new ArrayList();
                runningTransitions.put(root, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                // The earlier transitions are copied before the new one is added, so only they are
                // resumed after the new one captures its values.
                previousTransitions = new ArrayList(currentTransitions);
            }

            TaskSource transition = this.transition;
            currentTransitions.add(transition);
            transition.addListener(new RunningTransitionListener(this, runningTransitions));
            transition.captureValues(root, false);
            if (previousTransitions != null) {
                for (TaskSource running : (ArrayList<TaskSource>) previousTransitions) {
                    running.resume(root);
                }
            }

            transition.playTransition(root);
            return true;
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewGroup root = sceneRoot;
        ViewTreeObserver observer = root.getViewTreeObserver();
        observer.removeOnPreDrawListener(this);
        root.removeOnAttachStateChangeListener(this);
        TransitionRegistry.pendingRoots.remove(root);
        // Transitions already running on the root are resumed before this transition's values are
        // cleared.
        ArrayList currentTransitions = (ArrayList) TransitionRegistry.getRunningTransitions().getOrDefault(root, null);
        if (currentTransitions != null && currentTransitions.size() > 0) {
            for (TaskSource running : (ArrayList<TaskSource>) currentTransitions) {
                running.resume(root);
            }
        }

        transition.clearValues(true);
    }
}
