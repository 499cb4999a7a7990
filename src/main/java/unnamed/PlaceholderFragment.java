/*
 * FragmentManager subclass that adds nothing to the inherited behaviour.
 */
package unnamed;

public final class PlaceholderFragment extends androidx.fragment.app.FragmentManager {
}
