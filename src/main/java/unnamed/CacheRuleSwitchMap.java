/*
 * Lookup table from StateRestorationPolicy ordinal to switch case number: PREVENT maps to 1,
 * PREVENT_WHEN_EMPTY to 2, and any other constant stays 0. Each NoSuchFieldError catch lets the
 * class still load if a constant is missing at runtime.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy;

public abstract class CacheRuleSwitchMap {
    public static final int[] $SwitchMap$unnamed$RestorePolicy = new int[StateRestorationPolicy.values().length];

    static {
        try {
            $SwitchMap$unnamed$RestorePolicy[StateRestorationPolicy.PREVENT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RestorePolicy[StateRestorationPolicy.PREVENT_WHEN_EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
