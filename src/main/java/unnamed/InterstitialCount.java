package unnamed;

/**
 * How many interstitial slots the app sets up; a higher count also sets up every lower slot.
 */
public enum InterstitialCount {
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE
}
