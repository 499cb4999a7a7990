/*
 * Slot whose state field marks it as taken. tryClaim returns true and stores AppUtils.none only
 * when the state is null, and returns false otherwise. detach resets the state to null and always
 * returns the shared BorderDefaults.emptyContinuations array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateSlot extends Slot {
    public static final AtomicReferenceFieldUpdater<StateSlot, Object> STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateSlot.class, Object.class, "_state");
    private volatile Object _state;

    @Override
    public final Continuation3[] detach(BaseView flow) {
        STATE_UPDATER.set(this, (Object)null);
        return BorderDefaults.emptyContinuations;
    }

    @Override
    public final boolean tryClaim(BaseView flow) {
        Object state = STATE_UPDATER.get(this);
        boolean claimed = true;
        boolean result;
        if (state != null) {
            result = false;
        } else {
            STATE_UPDATER.set(this, AppUtils.none);
            result = claimed;
        }

        return result;
    }
}
