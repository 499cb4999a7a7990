package unnamed;

/**
 * Kind of a CompositeKey2.
 */
public interface KeyType {
}
