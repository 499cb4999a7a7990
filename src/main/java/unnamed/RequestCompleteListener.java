/*
 * Callback for a request whose key sits in CompositionCache's shared map. kind 0 receives a result
 * and any other kind receives a Throwable. Both remove the key, set the done flag passed in by the
 * creator, and call clearIfEmpty once the map is empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestCompleteListener implements ResultCallback {
    public final int kind;
    public final AtomicBoolean done;
    public final String key;

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                // The casts check the argument type and throw ClassCastException on a mismatch.
                ItemState itemState = (ItemState) obj;
                HashMap cache = CompositionCache.cache;
                cache.remove(this.key);
                // Set after the key is removed, so a thread that sees done true also finds the key
                // gone.
                this.done.set(true);
                if (cache.size() == 0) {
                    CompositionCache.clearIfEmpty();
                    return;
                }
                return;
            default:
                Throwable error = (Throwable) obj;
                HashMap failedCache = CompositionCache.cache;
                failedCache.remove(this.key);
                this.done.set(true);
                if (failedCache.size() == 0) {
                    CompositionCache.clearIfEmpty();
                    return;
                }
                return;
        }
    }

    public RequestCompleteListener(String key, AtomicBoolean done, int kind) {
        this.kind = kind;
        this.key = key;
        this.done = done;
    }
}
