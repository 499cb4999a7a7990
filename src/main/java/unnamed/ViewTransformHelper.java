/*
 * Builds the transform that maps a view's local coordinates into an ancestor's coordinates by
 * pre-concatenating onto a caller-supplied Matrix. Two ThreadLocal slots are declared alongside
 * it.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewTransformHelper {

    public static final ThreadLocal tempMatrices = new ThreadLocal();
    public static final ThreadLocal tempPoints = new ThreadLocal();

    public ViewTransformHelper() {
        super();
    }

    /**
     * Recurses up to the child of view_parent first, so the outer transforms sit before the inner
     * ones. Example: a child at left 10 inside a parent scrolled by 5 gets a net x translation of
     * 5. The scroll of view_parent itself is not subtracted.
     */
    public static void concatAncestorMatrix(ViewParent view_parent, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if(parent instanceof View) {
            ViewParent vp = parent;
            if(parent != view_parent) {
                View result = (View) vp;
                concatAncestorMatrix(view_parent, result, matrix);
                matrix.preTranslate(-(result.getScrollX()), -(result.getScrollY()));
            }
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if(!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
