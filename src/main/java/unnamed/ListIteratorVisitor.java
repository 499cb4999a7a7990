/*
 * Single-method callback that is handed a list iterator to act on.
 */
package unnamed;

import java.util.ListIterator;

public interface ListIteratorVisitor {
    void visit(ListIterator p0);
}
