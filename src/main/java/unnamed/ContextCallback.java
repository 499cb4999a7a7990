/*
 * Declares one callback method, onInit, that is given a Context.
 */
package unnamed;

import android.content.Context;

public interface ContextCallback {
    void onInit(Context context);
}
