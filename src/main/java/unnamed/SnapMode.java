/*
 * Three snapping options; their declaration order fixes each ordinal.
 */
package unnamed;

public enum SnapMode {
    auto, normal, none;
}
