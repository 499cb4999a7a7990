/*
 * Adds nothing to VectorPath; one constructor forwards an existing VectorPath to the parent.
 */
package unnamed;

public final class ModelCopy extends VectorPath {
    public ModelCopy() {
    }

    public ModelCopy(VectorPath parc) {
        super(parc);
    }
}
