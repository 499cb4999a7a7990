package unnamed;

/**
 * The host that the mockup screens report to (set as the mockup config's repository); the screens
 * cast it to the host type they need.
 */
public interface ErrorHandler {
}
