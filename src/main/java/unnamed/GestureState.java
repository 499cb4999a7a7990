package unnamed;

/**
 * <p>Enum to track current gestures
 *
 */
public enum GestureState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM,
}
