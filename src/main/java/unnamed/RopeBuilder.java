/*
 * Holds an ArrayDeque used either as a stack of byte pieces while a rope is being built, or as a
 * queue of recycled PoolItems. push keeps the stack ordered by depth, so that pieces nearer the
 * top are smaller, and merges small pieces into Rope nodes as they arrive.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class RopeBuilder {

    public final ArrayDeque deque;

    /**
     * Kind 1 starts the deque with initial capacity 0; any other kind uses the default capacity.
     */
    public RopeBuilder(int i) {
        switch (i) {
            case 1:
                char[] chars = ObjectsUtil.chars;
                this.deque = new ArrayDeque(0);
                return;
            default:
                this.deque = new ArrayDeque();
                return;
        }
    }

    // Pushes balanced pieces onto the stack, merging smaller pieces on top by depth.
    public final void push(ByteChunk byteString) {
        if (byteString.isBalanced()) {
            int size = byteString.size();
            int[] minLengths = Rope.minLengthByDepth;
            // A negative binarySearch result becomes the insertion point minus one, which is the
            // largest depth whose minimum length does not exceed size. With an illustrative table
            // {1, 2, 3, 5}, size 4 returns -4, which gives depth 2, the entry 3.
            int depth = Arrays.binarySearch(minLengths, size);
            if (depth < 0) {
                depth = (-(depth + 1)) - 1;
            }
            int nextMinLength = minLengths[depth + 1];
            ArrayDeque arrayDeque = this.deque;
            // A piece goes straight on top when the stack is empty or the top is already at least
            // the next depth's minimum.
            if (arrayDeque.isEmpty() || ((ByteChunk) arrayDeque.peek()).size() >= nextMinLength) {
                arrayDeque.push(byteString);
                return;
            }
            int minLength = minLengths[depth];
            ByteChunk byteString2 = (ByteChunk) arrayDeque.pop();
            // Pieces below the top that are shorter than this depth's minimum are joined, left to
            // right, before the new piece is attached.
            while (!arrayDeque.isEmpty() && ((ByteChunk) arrayDeque.peek()).size() < minLength) {
                byteString2 = new Rope((ByteChunk) arrayDeque.pop(), byteString2, null);
            }
            Rope byteString3 = new Rope(byteString2, byteString, null);
            // The combined rope keeps absorbing the entries beneath it until an entry is at least
            // the minimum length of the rope's next depth.
            while (!arrayDeque.isEmpty()) {
                int ropeSize = byteString3.size();
                int[] ropeMinLengths = Rope.minLengthByDepth;
                int ropeDepth = Arrays.binarySearch(ropeMinLengths, ropeSize);
                if (ropeDepth < 0) {
                    ropeDepth = (-(ropeDepth + 1)) - 1;
                }
                if (((ByteChunk) arrayDeque.peek()).size() >= ropeMinLengths[ropeDepth + 1]) {
                    break;
                }
                byteString3 = new Rope((ByteChunk) arrayDeque.pop(), byteString3, null);
            }
            arrayDeque.push(byteString3);
            return;
        }
        // An unbalanced Rope is split, and its left half is pushed before its right half to keep
        // byte order. Any other unbalanced type throws IllegalArgumentException.
        if (byteString instanceof Rope) {
            Rope byteString4 = (Rope) byteString;
            push(byteString4.left);
            push(byteString4.right);
            return;
        }
        throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + byteString.getClass());
    }

    /**
     * Clearing data and content before queueing drops the item's references; synchronized keeps
     * concurrent recycle calls from interleaving on the deque.
     */
    public final synchronized void recycle(PoolItem poolItem) {
        poolItem.data = null;
        poolItem.content = null;
        this.deque.offer(poolItem);
    }
}
