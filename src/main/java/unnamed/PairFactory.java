package unnamed;

/**
 * Makes the object that binds a held pair together.
 */
public interface PairFactory {
    Object createPair();
}
