package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Base for linear layouts built with no context and no attributes, for types that implement
 * ViewContract.
 */
public abstract class BaseLinearLayout extends LinearLayoutCompat implements ViewContract {
    protected BaseLinearLayout() {
        super(null, null);
    }
}
