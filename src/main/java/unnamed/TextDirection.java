package unnamed;

/**
 * Direction in which text runs.
 */
public enum TextDirection {
    /** Text direction is left to right. */
    Ltr,
    /** Text direction is right to left. */
    Rtl
}
