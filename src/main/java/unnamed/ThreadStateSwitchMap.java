/*
 * Maps each WorkerState constant's ordinal to a case number from 1 to 5 for a switch over worker
 * states. A constant that is missing at run time leaves its slot at 0 and does not fail the
 * class's initialization.
 */
package unnamed;

public abstract class ThreadStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$WorkerState;

    static {
        int[] is = new int[WorkerState.values().length];
        try {
            is[WorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[WorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The array is filled in a local first and only then published to the static field.
        $SwitchMap$unnamed$WorkerState = is;
    }
}
