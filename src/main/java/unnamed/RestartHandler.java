package unnamed;

/**
 * What the ads card view may be told to restart through; the view keeps no such handler.
 */
public interface RestartHandler {
}
