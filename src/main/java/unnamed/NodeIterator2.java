/*
 * Walks the nodes of a LinkedList2 from its head, returning each ListNode itself. nextNode holds
 * the node last returned, and first marks that iteration has not started, so next() begins at
 * head. onNodeRemoved keeps the cursor usable when that node is unlinked.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator2 extends AbstractIterator implements Iterator {
    public final LinkedList2 list;
    public boolean first = true;
    public ListNode nextNode = null;

    public NodeIterator2(LinkedList2 linkedList2) {
        this.list = linkedList2;
    }

    @Override
    public final void onNodeRemoved(ListNode element) {
        // Stepping back to the removed node's previous makes the following next() yield
        // previous.next as it is now; with no previous, first is set so iteration restarts at
        // head.
        if (element == this.nextNode) {
            ListNode listNode = this.nextNode.previous;
            this.nextNode = listNode;
            this.first = listNode == null;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        boolean z = this.first;
        LinkedList2 linkedList2 = this.list;
        if (z) {
            if (linkedList2.head != null) {
                return true;
            }
            return false;
        }
        ListNode listNode = this.nextNode;
        if (listNode != null && listNode.next != null) {
            return true;
        }
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        ListNode listNode;
        if (this.first) {
            this.first = false;
            this.nextNode = this.list.head;
        } else {
            ListNode listNode2 = this.nextNode;
            if (listNode2 != null) {
                listNode = listNode2.next;
            } else {
                listNode = null;
            }
            this.nextNode = listNode;
        }
        return this.nextNode;
    }
}
