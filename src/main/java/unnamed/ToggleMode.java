/*
 * Three modes for a toggle: On, Off or Auto.
 */
package unnamed;

public enum ToggleMode {
    On,
    Off,
    Auto;

    ToggleMode() {
    }
}
