/*
 * Maps each fragment operation State, by ordinal, to a fixed case number from 1 to 4 for use in
 * switch statements. States not listed keep 0.
 */
package unnamed;

public abstract class VisibilitySwitchMap {
    public static final int[] $SwitchMap$unnamed$VisibilityState = new int[androidx.fragment.app.SpecialEffectsController.Operation.State.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at runtime throws a
        // NoSuchFieldError that leaves only its own slot at 0.
        try {
            $SwitchMap$unnamed$VisibilityState[androidx.fragment.app.SpecialEffectsController.Operation.State.GONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$VisibilityState[androidx.fragment.app.SpecialEffectsController.Operation.State.INVISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$VisibilityState[androidx.fragment.app.SpecialEffectsController.Operation.State.REMOVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$VisibilityState[androidx.fragment.app.SpecialEffectsController.Operation.State.VISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
