/*
 * Wraps a source as an Iterable: kind 0 treats it as a List and any other kind as an
 * ItemCollection.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SwitchableIterable implements Iterable {
  public final int kind;
  public final Object source;

  public SwitchableIterable(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Iterator iterator() {
    // The cast happens on each iterator() call, so a source that does not match its kind throws
    // ClassCastException only when iteration starts.
    switch (kind) {
    case 0:
      return ((List) source).iterator();
    default:
      return ((ItemCollection) source).iterator();
    }
  }
}
