/*
 * Abstract Scheduler2 subtype holding one int constant, set to 0 in a static initializer.
 */
package unnamed;

public abstract class ScheduleConstants extends Scheduler2 {

    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }
}
