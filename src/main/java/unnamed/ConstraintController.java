/*
 * Tracks which work specs depend on one constraint and reports them to a ConstraintHandler as met
 * or not met. updateConstraints rebuilds the matched ID list, registers or removes this controller
 * with the shared ConstraintTracker, then calls notifyCallback with the current state. Subclasses
 * decide which specs count and what a state means through matches and isSatisfied.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class ConstraintController {
    public ConstraintListener callback;
    public final ArrayList matchedIds = new ArrayList();
    public final ConstraintTracker tracker;
    public Object state;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean matches(WorkSpec spec);

    public abstract boolean isSatisfied(Object state);

    public final void updateConstraints(Collection collection) {
        matchedIds.clear();
        for (WorkSpec spec : (Collection<WorkSpec>) collection) {
            if (matches(spec)) {
                matchedIds.add(spec.id);
            }
        }
        // With no matching specs the controller stops listening, and notifyCallback then returns
        // early because the list is empty.
        if (matchedIds.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            ConstraintTracker tracker = this.tracker;
            synchronized (tracker.lock) {
                // Only a first-time registration copies the tracker's latest value into state and
                // notifies; a controller that is already registered keeps its earlier state.
                if (tracker.listeners.add(this)) {
                    // The first registered listener seeds the initial state and starts tracking
                    if (tracker.listeners.size() == 1) {
                        tracker.latestValue = tracker.getInitialState();
                        Logger.d().a(ConstraintTracker.TAG, String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.latestValue));
                        tracker.startTracking();
                    }
                    Object currentState = this.state = tracker.latestValue;
                    notifyCallback(this.callback, currentState);
                }
            }
        }
        notifyCallback(this.callback, this.state);
    }

    public final void notifyCallback(ConstraintListener constraintListener, Object state) {
        if (this.matchedIds.isEmpty() || constraintListener == null) {
            return;
        }
        // A null state, or one for which isSatisfied is true, sends the whole matched list to
        // onConstraintsNotMet without any per-ID checks.
        if (state == null || isSatisfied(state)) {
            ArrayList arrayList = this.matchedIds;
            ConstraintHandler constraintHandler = (ConstraintHandler) constraintListener;
            synchronized (constraintHandler.lock) {
                ConstraintCallback constraintCallback = constraintHandler.callback;
                if (constraintCallback != null) {
                    constraintCallback.onConstraintsNotMet(arrayList);
                }
            }
            return;
        }
        // Otherwise the handler checks each ID under its lock, and only the IDs it reports as met
        // go to onConstraintsMet, which may receive an empty list.
        ArrayList candidateIds = this.matchedIds;
        ConstraintHandler handler = (ConstraintHandler) constraintListener;
        synchronized (handler.lock) {
            ArrayList metIds = new ArrayList();
            Iterator it = candidateIds.iterator();
            while (it.hasNext()) {
                String workSpecId = (String) it.next();
                if (handler.areConstraintsMet(workSpecId)) {
                    Logger.d().a(ConstraintHandler.TAG, "Constraints met for " + workSpecId);
                    metIds.add(workSpecId);
                }
            }
            ConstraintCallback metCallback = handler.callback;
            if (metCallback != null) {
                metCallback.onConstraintsMet(metIds);
            }
        }
    }
}
