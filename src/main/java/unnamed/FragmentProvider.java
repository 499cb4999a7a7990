package unnamed;

import android.os.Bundle;

/**
 * Builds the fragment a host screen shows, from the arguments the screen was started with.
 */
public interface FragmentProvider {
    BaseProgressFragment createFragment(Bundle args);
}
