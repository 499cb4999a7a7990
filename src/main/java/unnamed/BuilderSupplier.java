/*
 * Creates a fresh, empty collection builder or mutable collection on every get call, with the
 * Guava type picked by kind. Callers receive Object and must cast it to the type their kind
 * selects.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class BuilderSupplier implements Supplier {
    public final int kind;

    public BuilderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kinds 4 and 8 return mutable collections rather than builders.
        switch (kind) {
            case 0:
                return com.google.common.collect.ImmutableList.builder();
            case 1:
                return com.google.common.collect.ImmutableRangeMap.builder();
            case 2:
                return com.google.common.collect.ImmutableSet.builder();
            case 3:
                return com.google.common.collect.ImmutableRangeSet.builder();
            case 4:
                return com.google.common.collect.LinkedHashMultiset.create();
            case 5:
                return new ImmutableMap.Builder();
            case 6:
                return com.google.common.collect.ImmutableListMultimap.builder();
            case 7:
                return com.google.common.collect.ImmutableSetMultimap.builder();
            case 8:
                return new LinkedHashMap();
            case 9:
                return new com.google.common.collect.ImmutableBiMap.Builder();
            // Kind 10 and any value outside 0 to 9 yield an ImmutableTable builder.
            default:
                return new ImmutableTable.Builder();
        }
    }
}
