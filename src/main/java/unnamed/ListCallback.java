/*
 * Declares one callback, onLoaded, that takes a raw, untyped ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public interface ListCallback {
    void onLoaded(ArrayList arrayList);
}
