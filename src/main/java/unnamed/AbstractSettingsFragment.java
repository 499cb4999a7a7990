/*
 * Abstract fragment base that adds nothing of its own to BaseComponent2, so subclasses inherit its
 * behaviour unchanged.
 */
package unnamed;

public abstract class AbstractSettingsFragment extends BaseComponent2 {
}
