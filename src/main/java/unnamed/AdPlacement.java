package unnamed;

/** The interstitial ad placements; each has its own ad unit and loaded ad in AdManager2. */
public enum AdPlacement {
    CARD_CLICK,
    INSIDE_EDITOR,
    SAVE,
    INTERSTITIAL_4,
    INTERSTITIAL_5
}
