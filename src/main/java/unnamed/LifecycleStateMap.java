/*
 * Builds a static table from each LifecycleState ordinal to a fixed number: CREATED 1, STARTED 2,
 * RESUMED 3, DESTROYED 4 and INITIALIZED 5.
 */
package unnamed;

public abstract class LifecycleStateMap {
    public static final int[] $SwitchMap$unnamed$LifecycleState;

    static {
        int[] map = new int[LifecycleState.values().length];
        // If a constant is absent at run time, its lookup throws NoSuchFieldError. The error is
        // swallowed so the other entries are still filled, and an unmapped ordinal stays 0.
        try {
            map[LifecycleState.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleState.DESTROYED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleState.INITIALIZED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleState = map;
    }
}
