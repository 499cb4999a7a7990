/*
 * Abstract ConstraintLayout base typed as a NestedScrollListener, adding only a constructor for
 * subclasses and the constant STATE_NONE, which a static block sets to 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AbstractConstraintView extends ConstraintLayout implements NestedScrollListener {
    public static final int STATE_NONE;

    static {
        STATE_NONE = 0;
    }

    /**
     * Passes the subclass's context and attributes on to ConstraintLayout.
     */
    protected AbstractConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
