/*
 * Three modes for back navigation: always allowed, prevented only when empty, or always prevented.
 */
package unnamed;

public enum BackPreventionMode {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT;

    BackPreventionMode() {
    }
}
