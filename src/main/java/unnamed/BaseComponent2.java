package unnamed;

/**
 * Base of the settings components (AbstractSetting, AbstractSettingsFragment).
 */
public abstract class BaseComponent2 {
}
