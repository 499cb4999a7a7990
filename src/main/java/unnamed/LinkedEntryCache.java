/*
 * Linked list of key and value nodes from LinkedList2, plus a HashMap from key to node, so
 * findNode is a map lookup. put appends new keys at the tail and records them in the map;
 * removeNode unlinks through the parent and then drops the map entry.
 */
package unnamed;

import java.util.HashMap;

public final class LinkedEntryCache extends LinkedList2 {
    public final HashMap entryIndex;

    public LinkedEntryCache() {
        super();
        this.entryIndex = new HashMap();
    }

    @Override
    public ListNode findNode(Object obj) {
        return (ListNode)this.entryIndex.get(obj);
    }

    @Override
    public Object removeNode(Object obj) {
        Object obj2 = super.removeNode(obj);
        this.entryIndex.remove(obj);
        return obj2;
    }

    public Object put(Object obj, Object obj2) {
        ListNode p = findNode(obj);
        // An existing key keeps its old value: put returns it and ignores obj2, unlike Map.put,
        // which replaces.
        if (p != null) {
            return p.value;
        }
        HashMap m = this.entryIndex;
        ListNode p2 = new ListNode(obj, obj2);
        this.size++;
        p = this.tail;
        // Empty list (tail null): the new node becomes both head and tail.
        if (p == null) {
            this.head = p2;
            this.tail = p2;
        } else {
            p.next = p2;
            p2.previous = p;
            this.tail = p2;
        }
        m.put(obj, p2);
        return null;
    }
}
