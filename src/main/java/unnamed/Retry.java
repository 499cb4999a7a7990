/*
 * A result type with no state. Any two Retry instances are equal, and hashCode depends only on the
 * class name, so equal instances hash the same.
 */
package unnamed;

public final class Retry extends WorkerResult {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        return o != null && getClass() == o.getClass();

    }

    @Override
    public int hashCode() {
        return Retry.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
