package unnamed;

/**
 * Host of the editor's colour, gradient and pattern sheets; the sheets keep it from the shared
 * trackers and cast it to the host they need.
 */
public interface AppState {
}
