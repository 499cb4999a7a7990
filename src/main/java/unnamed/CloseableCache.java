/*
 * Holds a map of Model objects and tears all of them down in one pass. For each model, closeAll
 * marks it cleared and closes every tag value and every registered Closeable, holding the lock of
 * whichever collection it is walking. It then calls the model's onCleared hook, and empties the
 * map once all models are done.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableCache {

    public final LinkedHashMap models = new LinkedHashMap();

    public final void closeAll() {
        Iterator it = this.models.values().iterator();
        while (it.hasNext()) {
            Model model = (Model) it.next();
            model.cleared = true;
            HashMap hashMap = model.tags;
            if (hashMap != null) {
                synchronized (hashMap) {
                    Iterator it2 = model.tags.values().iterator();
                    while (it2.hasNext()) {
                        Model.closeValue(it2.next());
                    }
                }
            }
            LinkedHashSet linkedHashSet = model.closeables;
            if (linkedHashSet != null) {
                synchronized (linkedHashSet) {
                    Iterator it3 = model.closeables.iterator();
                    while (it3.hasNext()) {
                        Model.closeValue((Closeable) it3.next());
                    }
                }
            }
            model.onCleared();
        }
        // The map is emptied only after the loop ends, so an exception from any model leaves every
        // entry in place.
        this.models.clear();
    }
}
