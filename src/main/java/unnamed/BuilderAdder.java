package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

/**
 * Adds obj2 to the builder in obj, choosing the builder type by kind. Kind 2 requires obj2 to be a
 * Range. Any kind other than 0 to 2 is treated as an ImmutableSortedSet builder.
 */
public final class BuilderAdder implements BiConsumer {
    public final int kind;

    public BuilderAdder(int i) {
        this.kind = i;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((ImmutableList.Builder) obj).add(obj2);
                break;
            case 1:
                ((ImmutableSet.Builder) obj).add(obj2);
                break;
            case 2:
                ((ImmutableRangeSet.Builder) obj).add((Range) obj2);
                break;
            default:
                ((ImmutableSortedSet.Builder) obj).add(obj2);
                break;
        }
    }
}
