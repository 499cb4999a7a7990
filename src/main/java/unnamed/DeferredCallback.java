/*
 * Forwards each launch call to the ActivityLauncher in a shared AtomicReference, read at call
 * time, so the target can be set after construction.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredCallback extends ActivityLauncher {
    public final AtomicReference callbackRef;

    public DeferredCallback(AtomicReference atomicReference) {
        this.callbackRef = atomicReference;
    }

    @Override
	public final void launch(Object object) {
        ActivityLauncher callback = (ActivityLauncher) this.callbackRef.get();
        // An empty reference throws rather than silently dropping the call.
        if (callback == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        callback.launch(object);
    }

}
