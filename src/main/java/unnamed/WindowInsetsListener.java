package unnamed;

import android.view.View;

/**
 * Receives a view with its insets and returns the Sy0 to use from then on.
 */
public interface WindowInsetsListener {
    Sy0 onApplyWindowInsets(View view, Sy0 insets);
}
