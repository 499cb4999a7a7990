package unnamed;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

/**
 * Count of one element for the multiset collectors: kind 0 for ImmutableMultiset, every other
 * kind for ImmutableSortedMultiset; each element counts once.
 */
public final class CountFunction implements ToIntFunction {
    public final int kind;

    public CountFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object arg0) {
        switch (kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }
}
