/*
 * Keeps layout suppressed on the scene root only while its transition runs: suppression is lifted
 * on pause, cancel or end and set again on resume.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

public final class SuppressLayoutTransitionListener extends androidx.transition.TransitionListenerAdapter
{

    public final ViewGroup sceneRoot;
    /**
     * Set on cancel so that a later end callback skips lifting suppression a second time.
     */
    public boolean cancelled = false;

    public SuppressLayoutTransitionListener(ViewGroup sceneRoot) {
        this.sceneRoot = sceneRoot;
    }

    @Override
    public void onTransitionPause(@NonNull Transition transition) {
        AppUtils.setSuppressLayout(sceneRoot, false);
    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
        AppUtils.setSuppressLayout(sceneRoot, false);
        cancelled = true;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        if (!cancelled) {
            AppUtils.setSuppressLayout(sceneRoot, false);
        }
        // The listener removes itself at end, so it serves a single run of the transition.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionResume(@NonNull Transition transition) {
        AppUtils.setSuppressLayout(sceneRoot, true);
    }
}
