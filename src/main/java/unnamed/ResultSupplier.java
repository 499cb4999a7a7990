package unnamed;

/**
 * Supplies a value on demand, without arguments.
 */
public interface ResultSupplier {
    /**
     * Gets a result.
     *
     * @return a result
     */
    Object apply();
}
