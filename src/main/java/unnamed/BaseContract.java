package unnamed;

/**
 * Parent type of CompositeContract and ExtendedContract.
 */
public interface BaseContract {
}
