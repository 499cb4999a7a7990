/*
 * Declares getSource, which returns a StateVerifier for the implementing object.
 */
package unnamed;

public interface Poolable {
    StateVerifier getSource();
}
