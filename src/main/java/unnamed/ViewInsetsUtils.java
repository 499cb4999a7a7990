package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Passes window insets to a view's own inset handling or on to a child.
 */
public final class ViewInsetsUtils {

    private ViewInsetsUtils() {
    }

    /** Lets the view apply the insets itself and returns what is left of them. */
    public static WindowInsetsData applyWindowInsets(View view, WindowInsetsData insets) {
        return new WindowInsetsData(ViewCompat.onApplyWindowInsets(view, insets.impl));
    }

    /** Hands the insets to the child and returns what it left of them. */
    public static WindowInsetsData dispatchWindowInsets(View child, WindowInsetsData insets) {
        return new WindowInsetsData(ViewCompat.dispatchApplyWindowInsets(child, insets.impl));
    }
}
