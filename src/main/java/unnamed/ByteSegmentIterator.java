/*
 * Walks the byte segments of a Rope in order, draining each segment's iterator before TreeIterator
 * supplies the next one. Iteration ends once current becomes null.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteSegmentIterator extends ByteIterator {
  public final TreeIterator segments;
  public ByteIterator2 current;

  public ByteSegmentIterator(Rope root) {
    this.segments = new TreeIterator(root);
    this.current = segments.hasNext() ? segments.advance().iterator() : null;
  }

  @Override public final boolean hasNext() {
    return current != null;
  }

  @Override public final byte nextByte() {
    ByteIterator2 currentIterator = current;
    if (currentIterator == null) {
      throw new NoSuchElementException();
    }

    byte result = currentIterator.nextByte();
    // Advances right after a segment's last byte, so hasNext stays accurate without looking ahead.
    if (!current.hasNext()) {
      current = segments.hasNext() ? segments.advance().iterator() : null;
    }

    return result;
  }
}
