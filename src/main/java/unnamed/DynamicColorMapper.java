/*
 * Wraps one of four static library calls as a java.util.function.Function, with the call chosen by
 * an integer kind and bound to one stored argument. apply casts its input to the type that this
 * kind expects and passes it together with the stored argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.Comparator;
import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    public final int kind;
    public final Object argument;

    public DynamicColorMapper(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 0 and 1 expect a DynamicScheme input and kind 2 a Multiset. Any other kind,
        // negatives included, takes the TemperatureCache branch and expects an Hct. An input of
        // the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return DynamicColor.b((TonalPalette) this.argument, (DynamicScheme) obj);
            case 1:
                return DynamicColor.a((Hct) this.argument, (DynamicScheme) obj);
            case 2:
                return ImmutableSortedMultiset.e((Comparator) this.argument, (Multiset) obj);
            default:
                return TemperatureCache.a((TemperatureCache) this.argument, (Hct) obj);
        }
    }
}
