package unnamed;

/**
 * Type under which the eraser tool bar holds the eraser screen; the bar casts it to EraserFragment
 * to switch the brush and zoom tools.
 */
public interface ToolbarCallbacks {
}
