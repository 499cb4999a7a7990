/*
 * Message-only Throwable whose fillInStackTrace returns itself, skipping stack capture so
 * construction stays cheap.
 */
package unnamed;

public final class LightweightException extends Throwable {

    public LightweightException(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }

}
