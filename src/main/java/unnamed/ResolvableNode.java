/*
 * A node in a dependency graph that resolves to an integer once every node it depends on has
 * resolved. resolve stores the value and calls accept on each registered dependent, which checks
 * its own dependencies again. If it has exactly one resolved dependency that is not a
 * DimensionDependency, it takes that value plus an offset. A forced node hands control to its
 * owner instead, and a parent, when set, is told of progress. reset clears links and resolution so
 * the graph can be rebuilt.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class ResolvableNode implements Acceptor {

    /**
     * Nodes this one waits on. accept casts each element to ResolvableNode, so only ResolvableNode
     * instances may be added.
     */
    public final ArrayList dependencies;
    public final StoreOwner owner;

    public StoreOwner parent;
    public boolean forced;
    public boolean notified;
    public ConstraintAnchorType state;
    public int multiplier;
    public DimensionDependency offsetSource;


    public boolean resolved;
    public int value;
    public int offset;


    /**
     * Acceptors to notify when this node resolves. addDependent only appends, so adding the same
     * acceptor twice notifies it twice.
     */
    public final ArrayList dependents = new ArrayList();

    public ResolvableNode(StoreOwner owner) {
        this.owner = owner;
        this.parent = null;
        this.forced = false;
        this.notified = false;
        this.state = ConstraintAnchorType.UNKNOWN;
        this.multiplier = 1;
        this.offsetSource = null;
        this.dependencies = new ArrayList();
        this.resolved = false;

    }

    public final void addDependent(Acceptor acceptor) {
        this.dependents.add(acceptor);
        if (this.resolved) {
            // A node that is already resolved never runs resolve's notification again, so a
            // dependent added late is told at once.
            acceptor.accept(acceptor);
        }

    }

    @Override
    public final void accept(Acceptor acceptor) {
        Iterator dependencyIterator = this.dependencies.iterator();

        // Proceeds only once every dependency is resolved.
        boolean dependencyResolved;
        // The loop returns without doing anything at the first unresolved dependency. An empty
        // list goes straight to the resolution step.
        do {
            if (!dependencyIterator.hasNext()) {
                this.notified = true;
                if (this.parent != null) {
                    // The parent is told here, before any resolution is tried, and again at the
                    // end, so it can see both the notified flag and any newly set value.
                    this.parent.accept(this);
                }

                if (this.forced) {
                    // A forced node does not compute its own value here. The owner takes over, and
                    // the parent is not notified a second time.
                    this.owner.accept(this);
                    return;
                }

                // Counts the dependencies that are not a DimensionDependency. Copying a value
                // needs exactly one of them, so with two such anchors no value is set here.
                ResolvableNode target = null;
                int targetCount = 0;
                ArrayList nodes = this.dependencies;
                Iterator nodeIterator = nodes.iterator();

                while (nodeIterator.hasNext()) {
                    ResolvableNode node = (ResolvableNode) nodeIterator.next();
                    if (node instanceof DimensionDependency) {
                        continue;
                    }

                    ++targetCount;
                    target = node;
                }

                if (target != null && targetCount == 1 && target.resolved) {
                    DimensionDependency source = this.offsetSource;
                    if (source != null) {
                        if (!source.resolved) {
                            // If the offset depends on a dimension that is not yet resolved, the
                            // node waits unresolved and the second parent notification is skipped
                            // too.
                            return;
                        }

                        // Example: multiplier -1 and a source value of 40 give an offset of -40,
                        // so a target at 100 resolves this node to 60.
                        this.offset = this.multiplier * this.offsetSource.value;
                    }

                    this.resolve(target.value + this.offset);
                }

                if (this.parent != null) {
                    this.parent.accept(this);
                }

                return;
            }

            ResolvableNode dependency = (ResolvableNode) dependencyIterator.next();
            dependencyResolved = dependency.resolved;
        } while (dependencyResolved);

    }

    /**
     * Only the first call has any effect. Later calls, even with a different value, are ignored
     * until reset clears resolved.
     */
    public void resolve(int resolvedValue) {
        if (!this.resolved) {
            this.resolved = true;
            this.value = resolvedValue;
            Iterator dependentIterator = this.dependents.iterator();

            while (dependentIterator.hasNext()) {
                Acceptor dependent = (Acceptor) dependentIterator.next();
                // Each dependent may resolve in turn and cascade further through the graph, all on
                // this same call stack.
                dependent.accept(dependent);
            }

        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.owner.widget.debugName);
        stringBuilder.append(":");
        stringBuilder.append(this.state);
        stringBuilder.append("(");
        stringBuilder.append(this.resolved ? this.value : "unresolved");
        stringBuilder.append(") <t=");
        stringBuilder.append(dependencies.size());
        stringBuilder.append(":d=");
        stringBuilder.append(dependents.size());
        stringBuilder.append(">");
        return stringBuilder.toString();
    }


    /**
     * Clears links, value and flags but keeps state, parent, multiplier, offset and offsetSource
     * as they were.
     */
    public final void reset() {
        this.dependencies.clear();
        this.dependents.clear();
        this.resolved = false;
        this.value = 0;
        this.notified = false;
        this.forced = false;
    }

}
