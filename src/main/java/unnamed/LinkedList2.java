/*
 * Keeps a doubly linked chain of ListNode entries, each holding a key and a value. Entries are
 * found by comparing keys, and removal unlinks the node. Every iterator it hands out is registered
 * in a weak map. Each iterator still in that map is told about a removal before the links change.
 * equals, hashCode and toString all walk the elements through NodeIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedList2 implements Iterable {
    /**
     * The keys are the iterators and the values are unused FALSE markers. Weak keys let an entry
     * vanish once its iterator is no longer referenced, so only live iterators get notified.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public ListNode head;
    public ListNode tail;
    public int size = 0;

    public ListNode findNode(Object object) {
        ListNode node = this.head;
        // Linear scan from head using key.equals(object), so stored keys must be non-null. It
        // returns null for an empty list or when no key matches.
        while (node != null && !node.key.equals(object)) {
            node = node.next;
        }
        return node;
    }

    public Object removeNode(Object object) {
        ListNode nodeToRemove = findNode(object);
        // Returns null when absent, which is the same as removing a node whose value is null.
        if (nodeToRemove == null) {
            return null;
        }
        this.size--;
        WeakHashMap iterators = this.iterators;
        if (!iterators.isEmpty()) {
            // Listeners run before unlinking, while the node's previous and next links are still
            // intact.
            for (NodeRemovalListener it : (Set<NodeRemovalListener>) iterators.keySet()) {
                it.onNodeRemoved(nodeToRemove);
            }
        }
        // A removed head or tail moves the list end. Removing A from A-B-C sets head to B and
        // B.previous to null.
        ListNode previousNode = nodeToRemove.previous;
        if (previousNode != null) {
            previousNode.next = nodeToRemove.next;
        } else {
            this.head = nodeToRemove.next;
        }
        ListNode nextNode = nodeToRemove.next;
        if (nextNode != null) {
            nextNode.previous = previousNode;
        } else {
            this.tail = previousNode;
        }
        // Clears the removed node's links so it no longer points into the list.
        nodeToRemove.next = null;
        nodeToRemove.previous = null;
        return nodeToRemove.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedList2)) {
            return false;
        }
        LinkedList2 list = (LinkedList2) o;
        // Lists of different sizes are rejected before any element is compared.
        if (this.size != list.size) {
            return false;
        }
        Iterator iter1 = iterator();
        Iterator iter2 = list.iterator();
        while (true) {
            NodeIterator nodeIterator1 = (NodeIterator) iter1;
            if (!nodeIterator1.hasNext() || !((NodeIterator) iter2).hasNext()) {
                break;
            }
            Object next1 = nodeIterator1.next();
            Object next2 = iter2.next();
            // A null element matches only a null element; otherwise equals decides.
            if (next1 == null) {
                if (next2 != null) {
                    return false;
                }
            } else if (!next1.equals(next2)) {
                return false;
            }
        }
        // Equal only if both iterators ran out together.
        return !((NodeIterator) iter1).hasNext() && !((NodeIterator) iter2).hasNext();
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        Iterator it = iterator();
        while (true) {
            NodeIterator nodeIterator = (NodeIterator) it;
            if (!nodeIterator.hasNext()) {
                return hash;
            }
            // Sums the element hashes, so order is ignored: [A, B] and [B, A] hash alike even
            // though equals returns false for them.
            hash += nodeIterator.next().hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        NodeIterator iterator = new NodeIterator(this.head, this.tail, 0);
        // Every iterator, including those made inside equals, hashCode and toString, is registered
        // for removal callbacks.
        this.iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        Iterator iterator = iterator();
        while (true) {
            NodeIterator nodeIterator = (NodeIterator) iterator;
            if (!nodeIterator.hasNext()) {
                return builder.append("]").toString();
            }
            builder.append(nodeIterator.next().toString());
            // A separator is written only when another element follows, giving "[1, 2]".
            if (nodeIterator.hasNext()) {
                builder.append(", ");
            }
        }
    }
}
