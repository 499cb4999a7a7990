/*
 * Converts a TransformInput into an arbitrary result object.
 */
package unnamed;

public abstract class Transformer2 {
    public abstract Object transform(TransformInput data);
}
