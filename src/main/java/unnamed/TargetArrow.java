package unnamed;

/**
 * What TapTargetView draws at the target end of its pointer line.
 */
public enum TargetArrow {
    circle, arrow
}
