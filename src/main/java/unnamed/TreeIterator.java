/*
 * Iterator with two modes chosen by constructor. Mode 0 walks the leaf chunks of a rope from left
 * to right, using an explicit stack of ropes whose right subtrees are still unvisited. Mode 1
 * keeps the source iterator in stack and the MappedSequence in current, and applies the sequence's
 * transform to each source value. Neither mode supports remove.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TreeIterator implements Iterator {

  // 0: walks the leaf chunks of a rope; 1: maps the values of a sequence
  public final int mode;
  public final Object stack;
  public Object current;

  public TreeIterator(ByteChunk root) {
    this.mode = 0;
    if (root instanceof Rope) {
      Rope rope = (Rope) root;
      int treeDepth = rope.getTreeDepth();
      // The deque is sized by tree depth, since it only ever holds ropes on the path to the
      // current leaf.
      ArrayDeque deque = new ArrayDeque(treeDepth);
      this.stack = deque;
      deque.push(rope);

      ByteChunk left = rope.left;
      while (left instanceof Rope) {
        Rope leftRope = (Rope) left;
        ((ArrayDeque) this.stack).push(leftRope);
        left = leftRope.left;
      }
      // The leftmost leaf becomes the first result. For a rope R(A, R2(B, C)), R is pushed and A
      // is current; the first advance pops R and pushes R2, so B becomes current; the next pops
      // R2, so C becomes current; the last finds the stack empty and sets current to null.
      this.current = (Chunk) left;
    } else {
      this.stack = null;
      this.current = (Chunk) root;
    }
  }

  public TreeIterator(MappedSequence sequence) {
    this.mode = 1;
    this.current = sequence;
    ItemSequence source = (ItemSequence) sequence.source;
    this.stack = source.iterator();
  }

  public Chunk advance() {
    Object current = this.current;
    Chunk result = (Chunk) current;
    // A null current means iteration has ended.
    if (result == null) {
      throw new NoSuchElementException();
    }
    while (true) {
      // A null stack, from a root that is a single chunk, ends iteration after that one chunk.
      if (this.stack == null || ((ArrayDeque) this.stack).isEmpty()) {
        this.current = null;
        return result;
      }
      Rope rope = (Rope) ((ArrayDeque) this.stack).pop();
      ByteChunk right = rope.right;
      while (right instanceof Rope) {
        Rope rightRope = (Rope) right;
        ((ArrayDeque) this.stack).push(rightRope);
        right = rightRope.left;
      }
      this.current = (Chunk) right;
      // Empty leaves are skipped: the loop pops the next rope until it reaches a non-empty leaf or
      // the stack runs out.
      if (!((Chunk) right).isEmpty()) {
        return result;
      }
    }
  }

  @Override
  public boolean hasNext() {
    switch (this.mode) {
      case 0:
        return (Chunk) this.current != null;

      default:
        return ((Iterator) this.stack).hasNext();
    }
  }

  @Override
  public Object next() {
    switch (this.mode) {
      case 0:
        return advance();

      default:
        Iterator iterator = (Iterator) this.stack;
        Object nextValue = iterator.next();

        MappedSequence sequence = (MappedSequence) this.current;

        return sequence.transform.invoke(nextValue);
    }
  }

  @Override
  public void remove() {
    switch (this.mode) {
      case 0:
        throw new UnsupportedOperationException();

      default:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
  }
}
