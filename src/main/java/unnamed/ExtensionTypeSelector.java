/*
 * Stateless selector that matches any ExtensionMarker instance; every instance equals every other,
 * all share the constant hash 3, and clone just returns a new one.
 */
package unnamed;

public final class ExtensionTypeSelector extends SelectorBase
{
    @Override
    public final Object clone() {
        return new ExtensionTypeSelector();
    }

    @Override
    public final boolean equals(Object o) {
        boolean b;
        if (o instanceof ExtensionTypeSelector) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        return 3;
    }

    @Override
    public final boolean matches(Object o) {
        boolean b = false;
        if (o instanceof ExtensionMarker) {
            b = true;
        }
        return b;
    }
}
