package unnamed;

/**
 * The mockup editor as its edit panels see it: the panels that move or tilt the placed image
 * report their seek bar progress through it.
 */
public interface MockListener {
    /** Moves the placed image horizontally; 360 is the template's own position. */
    void horizontalMove(int position);

    /** Tilts the placed image around its horizontal axis. */
    void onXAxisChanged(int progress);

    /** Tilts the placed image around its vertical axis. */
    void onYaxis(int progress);
}
