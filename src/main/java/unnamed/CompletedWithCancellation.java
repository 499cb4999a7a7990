/*
 * Immutable value that pairs a result with the callback tied to its cancellation, with value-style
 * equality, hashing and a readable string form built from both fields.
 */
package unnamed;

public final class CompletedWithCancellation {
    public final CancelCallback onCancellation;
    public final Object result;

    public CompletedWithCancellation(Object result, CancelCallback cancelCallback) {
        this.result = result;
        this.onCancellation = cancelCallback;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedWithCancellation)) {
            return false;
        }
        CompletedWithCancellation completedWithCancellation = (CompletedWithCancellation) obj;
        return Logger.areEqual(this.result, completedWithCancellation.result) && Logger.areEqual(this.onCancellation, completedWithCancellation.onCancellation);
    }

    public final int hashCode() {
        Object obj = this.result;
        // The hash is onCancellation's hash plus 31 times the result's hash, with a null result
        // counting as 0. For example, hashes 7 and 2 give 2 + 7 * 31 = 219. onCancellation is
        // dereferenced directly, so a null callback throws NullPointerException here.
        return this.onCancellation.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public final String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ')';
    }
}
