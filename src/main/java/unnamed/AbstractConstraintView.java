package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base for constraint-layout views that also take nested scroll events.
 */
public abstract class AbstractConstraintView extends ConstraintLayout implements NestedScrollListener {
    public static final int STATE_NONE;

    static {
        STATE_NONE = 0;
    }

    /**
     * Passes a null context and attributes to ConstraintLayout.
     */
    protected AbstractConstraintView() {
        super(null, null);
    }
}
