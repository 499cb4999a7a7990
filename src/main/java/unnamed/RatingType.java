/*
 * Eight constants naming rating prompt styles; their ordinals follow declaration order.
 */
package unnamed;

public enum RatingType {
    KONFETTI, LOTTIE, FULL_SCREEN, FIVE_STAR, GOOGLE_INAPP_RATEING, BASED_ON_THRESHOLD, BOTTOM_RATEING, HOPE_RATING
}
