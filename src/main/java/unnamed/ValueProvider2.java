/*
 * Single-method supplier returning an untyped Object, so callers must cast the result.
 */
package unnamed;

public interface ValueProvider2 {
    Object get();
}
