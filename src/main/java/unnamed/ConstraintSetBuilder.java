package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * ConstraintSet under the names the rating dialog uses: copy a layout's constraints, change a
 * view's aspect ratio and apply them back.
 */
public final class ConstraintSetBuilder extends ConstraintSet {
    /** XML visibility values 0, 1 and 2 map to these view visibilities. */
    public static final int[] VISIBILITY_TABLE = {View.VISIBLE, View.INVISIBLE, View.GONE};

    public final void cloneConstraints(ConstraintLayout layout) {
        clone(layout);
    }

    /** ratio as in layout XML, e.g. "1:.65". */
    public final void setAspectRatio(int viewId, String ratio) {
        setDimensionRatio(viewId, ratio);
    }

    public final void applyConstraints(ConstraintLayout layout) {
        applyTo(layout);
    }
}
