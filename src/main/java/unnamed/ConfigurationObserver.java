/*
 * Lets callers register and unregister callbacks for configuration changes.
 */
package unnamed;

public interface ConfigurationObserver {
    void addOnConfigurationChangedListener(Callback listener);

    void removeOnConfigurationChangedListener(Callback listener);
}
