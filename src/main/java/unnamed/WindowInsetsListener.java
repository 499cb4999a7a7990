package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Receives a view with its insets and returns the insets to use from then on.
 */
public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
