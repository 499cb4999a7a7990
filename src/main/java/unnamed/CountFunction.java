package unnamed;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

/**
 * Kind 0 uses ImmutableMultiset; every other kind uses ImmutableSortedMultiset. The argument
 * passes through unchanged.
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
                return ImmutableMultiset.a(arg0);
            default:
                return ImmutableSortedMultiset.d(arg0);
        }
    }
}
