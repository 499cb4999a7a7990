package unnamed;

import android.graphics.Matrix;

/**
 * A text element that holds a transformation matrix.
 */
public final class TextSticker2 extends ItemListState implements MatrixListener {
    // The transformation matrix for the text (scale, rotation, translation, etc.)
    public Matrix matrix;

    /**
     * Stores the given transformation matrix.
     * @param matrix The matrix to apply for transformation.
     */
    @Override
    public final void applyMatrix(Matrix matrix) {
        // The matrix is stored as given, so later changes by the caller show through.
        this.matrix = matrix;
    }
    /**
     * Returns the type name, which is "text" for this implementation.
     */
    @Override
    public final String getTypeName() {
        // Type name used to identify this element as text.
        return "text";
    }
}
