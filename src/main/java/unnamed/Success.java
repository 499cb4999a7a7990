/*
 * Successful result carrying output data; two instances are equal only when both are exactly
 * Success and their output data is equal.
 */
package unnamed;

public final class Success extends Result {
    public final Data outputData;

    public Success(Data outputData) {
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Success.class != o.getClass()) {
            return false;
        }
        Success success = (Success) o;
        return this.outputData.equals(success.outputData);
    }

    @Override
    public final int hashCode() {
        // The hash is the class-name hash times 31 plus the data hash, so it stays consistent with
        // equals.
        return this.outputData.hashCode() + (Success.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + "}";
    }
}
