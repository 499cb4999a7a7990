/*
 * Two constants, FRONT_SIDE and BACK_SIDE, with ordinals 0 and 1.
 */
package unnamed;

public enum FlipSide {
    FRONT_SIDE,
    BACK_SIDE;

    FlipSide() {
    }
}
