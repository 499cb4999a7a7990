/*
 * Adds access to an OnBackPressedDispatcher on top of ActivityResultOwner.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface OnBackPressedHost extends ActivityResultOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
