package unnamed;

import java.util.ArrayList;

/**
 * Node of a circular, doubly linked list of keys, each with the values stored under it. A new
 * entry links to itself; the list's head is an entry with a null key.
 */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
