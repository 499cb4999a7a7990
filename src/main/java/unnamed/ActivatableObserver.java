/*
 * Base for an observer tied to a source object that counts its active observers. setActive acts
 * only when the active flag really changes: it moves the source's field c by one up or down, waits
 * until c reads stable, and then hands this observer to the source's c method if it is now active.
 * Subclasses supply isReady. shouldHandle defaults to false and onInactive does nothing.
 */
package unnamed;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

public abstract class ActivatableObserver {
    public boolean isActive;
    public final androidx.lifecycle.b liveData;
    public final ResultListener observer;
    public int version = -1;

    public ActivatableObserver(androidx.lifecycle.b liveData, ResultListener observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    public abstract boolean isReady();

    public final void setActive(boolean active) {
        // Repeating the current value does nothing, so c moves by exactly one for each real
        // transition.
        if (active != this.isActive) {
            this.isActive = active;
            int delta = active ? 1 : -1;
            androidx.lifecycle.b liveData = this.liveData;
            int previousCount = liveData.c;
            liveData.c = delta + previousCount;
            // The flag guards against re-entrant updates while the active count settles.
            if (!liveData.d) {
                liveData.d = true;
                int lastCount = previousCount;
                // Re-reads c until two reads agree. The flag d is cleared both on the normal exit
                // and when anything is thrown, so later calls can enter this block again.
                while (true) {
                    try {
                        int currentCount = liveData.c;
                        if (lastCount != currentCount) {
                            lastCount = currentCount;
                        } else {
                            liveData.d = false;
                            break;
                        }
                    } catch (Throwable t) {
                        liveData.d = false;
                        throw t;
                    }
                }
            }
            // Tests the flag just set, so only a transition to active passes this observer on.
            if (this.isActive) {
                liveData.c(this);
            }
        }
    }

    public boolean shouldHandle(ObCollageGrid_CollageActivity activity) {
        return false;
    }

    public void onInactive() {
    }
}
