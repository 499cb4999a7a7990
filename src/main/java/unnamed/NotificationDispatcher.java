package unnamed;

/**
 * The notification the app is showing at the moment; NotificationChannels keeps it while one is
 * on screen.
 */
public final class NotificationDispatcher {
}
