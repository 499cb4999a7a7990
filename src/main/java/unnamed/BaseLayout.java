package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Abstract ViewGroup base whose constructor passes the subclass's Context on to ViewGroup.
 */
public abstract class BaseLayout extends ViewGroup {
    protected BaseLayout(Context context) {
        super(context);
    }
}
