package unnamed;

import android.view.ViewGroup;

/**
 * Abstract ViewGroup base whose constructor passes a null Context to ViewGroup.
 */
public abstract class BaseLayout extends ViewGroup {
    protected BaseLayout() {
        super(null);
    }
}
