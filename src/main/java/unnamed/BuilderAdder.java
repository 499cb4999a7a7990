package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

/**
 * Adds element to builder, choosing the builder type by kind. Kind 2 requires element to be a
 * Range. Any kind other than 0 to 2 is treated as an ImmutableSortedSet builder.
 */
public final class BuilderAdder implements BiConsumer {
    public final int kind;

    public BuilderAdder(int i) {
        this.kind = i;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object builder, Object element) {
        switch (this.kind) {
            case 0:
                ((ImmutableList.Builder) builder).add(element);
                break;
            case 1:
                ((ImmutableSet.Builder) builder).add(element);
                break;
            case 2:
                ((ImmutableRangeSet.Builder) builder).add((Range) element);
                break;
            default:
                ((ImmutableSortedSet.Builder) builder).add(element);
                break;
        }
    }
}
