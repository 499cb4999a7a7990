package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Thrown when a [Fragment] instance is reused while it still carries a previous ID
 * (see [previousFragmentId]).
 */
public final class FragmentReuseException extends Violation {

    private final String previousFragmentId;

    /**
     * Construct a new [FragmentReuseException].
     *
     * @param fragment the instance of the fragment for which the exception occurred.
     * @param previousFragmentId the previous ID of the fragment.
     */
    public FragmentReuseException(Fragment fragment, String previousFragmentId) {
        // The message includes the fragment's toString and the previous ID.
        super(
                fragment,
                "Attempting to reuse fragment " + fragment + " with previous ID " +
                        previousFragmentId
        );
        // The ID is kept separately so callers can read it through the getter instead of parsing
        // the message.
        this.previousFragmentId = previousFragmentId;
    }

    public final String getPreviousFragmentId() {
        return this.previousFragmentId;
    }
}
