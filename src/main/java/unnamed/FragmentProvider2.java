package unnamed;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Creates fragments and names their tag.
 */
public interface FragmentProvider2 extends Serializable {
    /**
     * Intent extra keys used to pass a provider and its argument bundle.
     */
    String EXTRA_FRAGMENT_PROVIDER = "com.talrono.extra.FragmentProvider";
    String EXTRA_BUNDLE = "com.talrono.extra.Bundle";
    /**
     * Create a fragment from the given arguments
     */
    BaseProgressFragment2 createFragment(Bundle bundle);

    /**
     * Get the tag for the fragment
     */
    String getTag();
}
