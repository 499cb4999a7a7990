package unnamed;

import android.graphics.Matrix;

/**
 * Callback that receives a Matrix to apply.
 */
public interface MatrixListener {

    /**
     * Apply a matrix.
     */
    void applyMatrix(Matrix matrix);
}
