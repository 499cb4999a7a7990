package unnamed;

/**
 * Type under which the eraser settings panels hold the eraser screen; they cast it to EraserFragment
 * to send brush size, offset and background changes.
 */
public interface PlayStoreCallbacks {
}
