package unnamed;

/**
 * Three-way setting: automatic, enabled or disabled.
 */
public enum ToggleState {
    /**
     * Lets the setting be decided at run time rather than fixed on or off.
     */
    AUTOMATIC,
    ENABLED,
    DISABLED
}
