/*
 * Routes an image result to one of two destinations chosen by mode. Mode 0 treats target as an
 * Analytics and passes it the result, replacing a null result with ImageResult(-3). Any other mode
 * treats target as a String key into ImageLoader3.pendingCallbacks, takes and removes that key's
 * callback list while holding ImageLoader3.lock, then hands the same result, null included, to
 * each callback in list order.
 */
package unnamed;

import java.util.ArrayList;

public final class ArgumentCallback implements Callback {
    public final int mode;

    public final Object target;

    public ArgumentCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            case 0:
                ImageResult imageResult = (ImageResult) object;
                if (imageResult == null) {
                    imageResult = new ImageResult(-3);
                }

                ((Analytics) target).onResult(imageResult);
                break;

            default:
                ImageResult imageResult2 = (ImageResult) object;

                ArrayList callbackArrayList2;
                Object object2;
                int index2;

                // Take the pending callbacks registered for this key
                object2 = ImageLoader3.lock;
                synchronized (object2) {
                    KeyValueMap pendingCallbacks = ImageLoader3.pendingCallbacks;
                    callbackArrayList2 = (ArrayList) pendingCallbacks.getOrDefault((String) target, null);
                    if (callbackArrayList2 == null) {
                        return;
                    }
                    pendingCallbacks.remove((String) target);
                }

                // Deliver the result to each callback
                index2 = 0;
                // Callbacks run after the lock is released, so they can take ImageLoader3.lock
                // themselves without blocking here.
                while (index2 < callbackArrayList2.size()) {
                    ((Callback) callbackArrayList2.get(index2)).accept(imageResult2);
                    ++index2;
                }
        }
    }

}
