/*
 * Iterator over a run of ListNode items between two end nodes. With direction 0 it walks next
 * links, otherwise previous links. last holds the node that next() will return, and current is the
 * stop node; returning the stop node ends iteration. remove(ListNode) moves either end when that
 * node is unlinked, so iteration can continue over the nodes that remain.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends AbstractIterator implements Iterator {
    public final int direction;
    public ListNode last;
    public ListNode current;

    public NodeIterator(ListNode list, ListNode first, int direction) {
        this.direction = direction;
        current = first;
        last = list;
    }

    @Override
    public final void remove(ListNode node) {

        // Removing the only node left clears both ends, so hasNext becomes false.
        if (current == node && node == last) {
            last = null;
            current = null;
        }

        if (current == node) {
            // The stop node steps back one node, toward the start of the walk, so the walk still
            // ends on a node that remains.
            current = firstChild(current);
        }

        if (last == node) {
            // The next node to return moves past the removed one. If it was already the stop node,
            // iteration ends.
            last = (last != current && current != null) ? secondChild(last) : null;
        }

    }

    public final ListNode firstChild(ListNode node) {
        switch (direction) {
            case 0:
                return node.previous;

            default:
                return node.next;
        }
    }

    public final ListNode secondChild(ListNode node) {
        switch (direction) {
            case 0:
                return node.next;

            default:
                return node.previous;
        }
    }

    @Override
    public final boolean hasNext() {
        return (last != null);
    }

    @Override
    public final Object next() {
        ListNode tmp = last;
        // For example, with nodes A, B and C, direction 0, last A and current C, successive calls
        // return A, then B, then C, after which last becomes null.
        last = (last != current && current != null) ? secondChild(last) : null;
        return tmp;
    }

}
