package unnamed;

/** Where a banner ad sits on its screen; it picks which divider lines are shown around it. */
public enum AdPosition {
    TOP,
    BOTTOM,
    BOTH
}
