/*
 * Tracks one widget dimension as a dependency node whose value is set once and then pushed to its
 * dependents.
 */
package unnamed;

import java.util.ArrayList;

/** Holds one dimension (width or height) of a widget. */
public class DimensionDependency extends DependencyNode {

    public int dimension;

    public DimensionDependency(StoreOwner widget) {
        super(widget);
        if (widget instanceof HorizontalOwner) {
            type = ConstraintAnchorType.HORIZONTAL_DIMENSION;
        } else {
            type = ConstraintAnchorType.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void resolve(int value) {
        // Only the first call takes effect; resolved is set before the dependents are notified, so
        // a dependent that calls back in returns at once.
        if (resolved) {
            return;
        }

        resolved = true;
        this.resolvedValue = value;
        for (Acceptor dependency : (ArrayList<Acceptor>) dependents) {
            dependency.accept(dependency);
        }
    }
}
