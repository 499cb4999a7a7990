/*
 * Defers one of two fragment transition actions so they run later as a Runnable. Mode 0 starts the
 * postponed enter transition, and any other mode calls callStartTransitionListener(false).
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionTask implements Runnable {
    public final int mode;
    public final Fragment fragment;

    public FragmentTransitionTask(final Fragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                fragment.startPostponedEnterTransition();
                break;
            default:
                fragment.callStartTransitionListener(false);
                break;
        }
    }
}
