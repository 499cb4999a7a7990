/*
 * A Supplier whose kind chooses what get builds from source. Kind 0 builds a list multimap from a
 * ListMultimapBuilder, and kind 1 builds a set multimap from a SetMultimapBuilder. Any other kind
 * passes source, as a Comparator, to ImmutableSortedMultiset.b.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.MultimapBuilder;

import java.util.Comparator;
import java.util.function.Supplier;

public final class MultimapSupplier implements Supplier {
    public final int kind;
    public final Object source;

    public MultimapSupplier(Object object, int i) {
        this.kind = i;
        this.source = object;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((MultimapBuilder.ListMultimapBuilder) this.source).build();
            case 1:
                return ((MultimapBuilder.SetMultimapBuilder) this.source).build();
            default:
                return ImmutableSortedMultiset.b((Comparator) this.source);
        }
    }
}
