/*
 * A throwable that skips stack trace capture by returning itself from fillInStackTrace, which
 * makes it cheap to create.
 */
package unnamed;

public final class LightweightException2 extends Throwable {
    public LightweightException2(String message) {
        super(message);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
