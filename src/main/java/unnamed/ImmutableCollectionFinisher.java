/*
 * Function that turns an accumulated collection into its final form, chosen by kind. Kinds 0 to 13
 * finish Guava builders or copy mutable maps and multimaps into immutable ones. Kinds 14 to 28,
 * and any value outside 0 to 28, pass a DynamicScheme to a static MaterialDynamicColors method and
 * return its result. The argument must have the type its kind casts to; otherwise apply throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.SetMultimap;

import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.function.Function;

public final class ImmutableCollectionFinisher implements Function {
    public final int kind;

    public ImmutableCollectionFinisher(int i) {
        this.kind = i;

    }

    @Override
    public Object apply(Object builder) {
        switch (kind) {

            // buildOrThrow on a bimap builder throws IllegalArgumentException when two entries
            // share a key or a value.
            case 0 -> {
                return ((ImmutableBiMap.Builder) builder).buildOrThrow();

            }

            case 1 -> {
                return ((ImmutableRangeSet.Builder) builder).build();

            }

            case 2 -> {
                return ((ImmutableList.Builder) builder).build();

            }

            case 3 -> {
                return ((ImmutableSet.Builder) builder).build();

            }

            // Kinds 4 and 5 take finished mutable multimaps instead of builders and copy them; the
            // list copy keeps each key's values in their order.
            case 4 -> {
                return ImmutableListMultimap.copyOf((ListMultimap) builder);

            }

            case 5 -> {
                return ImmutableSetMultimap.copyOf((SetMultimap<?, ?>) builder);

            }

            // copyOfSorted keeps the TreeMap's own comparator, so the result iterates in the same
            // key order.
            case 6 -> {
                return ImmutableSortedMap.copyOfSorted((TreeMap) builder);

            }

            case 7 -> {
                return ((ImmutableRangeMap.Builder) builder).build();

            }

            // Duplicate keys make buildOrThrow throw IllegalArgumentException instead of keeping
            // the last value.
            case 8 -> {
                return ((ImmutableMap.Builder) builder).buildOrThrow();

            }

            case 9 -> {
                return ((ImmutableSortedSet.Builder) builder).build();

            }

            case 10 -> {
                return ((ImmutableListMultimap.Builder) builder).build();

            }

            case 11 -> {
                return ((ImmutableSetMultimap.Builder) builder).build();

            }

            // Copying a LinkedHashMap keeps its insertion order in the immutable map.
            case 12 -> {
                return ImmutableMap.copyOf((LinkedHashMap) builder);

            }

            // Throws when two keys compare as equal under the builder's comparator.
            case 13 -> {
                return ((ImmutableSortedMap.Builder) builder).buildOrThrow();

            }

            // From here on, each kind calls a different static method on the same DynamicScheme
            // argument, and default covers every kind past 28 as well as negative ones.
            case 14 -> {
                return MaterialDynamicColors.n1((DynamicScheme) builder);

            }

            case 15 -> {
                return MaterialDynamicColors.b2((DynamicScheme) builder);

            }

            case 16 -> {
                return MaterialDynamicColors.N((DynamicScheme) builder);

            }

            case 17 -> {
                return MaterialDynamicColors.l((DynamicScheme) builder);

            }

            case 18 -> {
                return MaterialDynamicColors.n((DynamicScheme) builder);

            }

            case 19 -> {
                return MaterialDynamicColors.n0((DynamicScheme) builder);

            }

            case 20 -> {
                return MaterialDynamicColors.s((DynamicScheme) builder);

            }

            case 21 -> {
                return MaterialDynamicColors.e((DynamicScheme) builder);

            }

            case 22 -> {
                return MaterialDynamicColors.G((DynamicScheme) builder);

            }

            case 23 -> {
                return MaterialDynamicColors.b0((DynamicScheme) builder);

            }

            case 24 -> {
                return MaterialDynamicColors.e0((DynamicScheme) builder);

            }

            case 25 -> {
                return MaterialDynamicColors.F0((DynamicScheme) builder);

            }

            case 26 -> {
                return MaterialDynamicColors.i((DynamicScheme) builder);

            }

            case 27 -> {
                return MaterialDynamicColors.E0((DynamicScheme) builder);

            }

            case 28 -> {
                return MaterialDynamicColors.e2((DynamicScheme) builder);

            }

            default -> {
                return MaterialDynamicColors.C0((DynamicScheme) builder);

            }

        }

    }

}
