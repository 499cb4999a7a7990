/*
 * A Function whose index, fixed at construction, decides what apply does. Indexes 0 to 15 each
 * pass the input, which must be a DynamicScheme, to one static MaterialDynamicColors method and
 * return its result. Any other index, negative ones included, expects an ImmutableTable.Builder
 * and returns the table it builds.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int index;

    public DynamicColorFunction(int index) {
        this.index = index;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        // Every call on one instance takes the same branch, so callers must pair the index with
        // the matching input type; a mismatch fails the cast with a ClassCastException.
        switch (this.index) {
            case 0: {
                return MaterialDynamicColors.C1((DynamicScheme) input);
            }
            case 1: {
                return MaterialDynamicColors.R((DynamicScheme) input);
            }
            case 2: {
                return MaterialDynamicColors.t0((DynamicScheme) input);
            }
            case 3: {
                return MaterialDynamicColors.v0((DynamicScheme) input);
            }
            case 4: {
                return MaterialDynamicColors.L((DynamicScheme) input);
            }
            case 5: {
                return MaterialDynamicColors.Y1((DynamicScheme) input);
            }
            case 6: {
                return MaterialDynamicColors.P((DynamicScheme) input);
            }
            case 7: {
                return MaterialDynamicColors.d((DynamicScheme) input);
            }
            case 8: {
                return MaterialDynamicColors.K((DynamicScheme) input);
            }
            case 9: {
                return MaterialDynamicColors.S0((DynamicScheme) input);
            }
            case 10: {
                return MaterialDynamicColors.X0((DynamicScheme) input);
            }
            case 11: {
                return MaterialDynamicColors.p0((DynamicScheme) input);
            }
            case 12: {
                return MaterialDynamicColors.h0((DynamicScheme) input);
            }
            case 13: {
                return MaterialDynamicColors.W1((DynamicScheme) input);
            }
            case 14: {
                return MaterialDynamicColors.P1((DynamicScheme) input);
            }
            case 15: {
                return MaterialDynamicColors.h1((DynamicScheme) input);
            }
            // Example: index 16 or -1 lands here, and a DynamicScheme passed with such an index
            // fails this cast.
            default: {
                return ((ImmutableTable.Builder) input).build();
            }
        }
    }
}
