/*
 * Wraps one MaterialDynamicColors lookup as a java.util.function.Function that takes a
 * DynamicScheme. The selector given to the constructor fixes which lookup apply makes.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorFunction implements Function {
    public final int selector;
    public final MaterialDynamicColors colors;

    public SchemeColorFunction(MaterialDynamicColors colors, int selector) {
        this.selector = selector;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a DynamicScheme, or the cast throws ClassCastException.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Selectors 0 to 9 each call one static MaterialDynamicColors method with the stored
        // colors and the scheme; any other selector, negative ones included, falls back to
        // highestSurface.
        switch (this.selector) {
            case 0:
                return MaterialDynamicColors.q1(this.colors, dynamicScheme);
            case 1:
                return MaterialDynamicColors.v1(this.colors, dynamicScheme);
            case 2:
                return MaterialDynamicColors.h(this.colors, dynamicScheme);
            case 3:
                return MaterialDynamicColors.J1(this.colors, dynamicScheme);
            case 4:
                return MaterialDynamicColors.A0(this.colors, dynamicScheme);
            case 5:
                return MaterialDynamicColors.f1(this.colors, dynamicScheme);
            case 6:
                return MaterialDynamicColors.s0(this.colors, dynamicScheme);
            case 7:
                return MaterialDynamicColors.a(this.colors, dynamicScheme);
            case 8:
                return MaterialDynamicColors.f(this.colors, dynamicScheme);
            case 9:
                return MaterialDynamicColors.y0(this.colors, dynamicScheme);
            default:
                return this.colors.highestSurface(dynamicScheme);
        }
    }
}
