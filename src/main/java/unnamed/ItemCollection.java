/*
 * Iterable over a mutable ArrayList of items plus a Context; iterator() returns the list's own
 * fail-fast iterator.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemCollection implements Iterable {
    public final Context context;
    public final ArrayList items = new ArrayList<>();

    public ItemCollection(Context context) {
        this.context = context;
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
