/*
 * Immutable holder for one list reference; the list is stored as given, not copied.
 */
package unnamed;

import java.util.List;

public final class ListHolder {
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
