package unnamed;

/**
 * Type under which the eraser tool bar and settings panels hold the eraser screen; they cast it to
 * EraserFragment for the edits they send.
 */
public interface PlayStoreCallbacks {
}
