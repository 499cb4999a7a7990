package unnamed;

/**
 * The one shared SavedState2 that stands for "nothing saved" (SavedState2.EMPTY_STATE).
 */
public final class EmptySavedState2 extends SavedState2 {
}
