/*
 * A failed result carrying the Throwable it closed with. Two instances are equal when
 * Logger.areEqual accepts their causes, and a null cause hashes to 0.
 */
package unnamed;

public final class CloseCause extends FailedResult {
    public final Throwable cause;

    public CloseCause(Throwable th) {
        this.cause = th;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CloseCause) {
            return Logger.areEqual(this.cause, ((CloseCause) obj).cause);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Throwable th = this.cause;
        return th != null ? th.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Closed(" + this.cause + ")";
    }
}
