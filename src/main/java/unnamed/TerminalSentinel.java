/*
 * A Throwable used as a marker, whose fillInStackTrace skips stack capture so that creating one is
 * cheap.
 */
package unnamed;

public final class TerminalSentinel extends Throwable {
    private static final long serialVersionUID = -4649703670690200604L;

    public TerminalSentinel() {
        super("No further exceptions");
    }

    @Override // java.lang.Throwable
    public Throwable fillInStackTrace() {
        return this;
    }
}
