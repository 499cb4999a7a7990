package unnamed;

/**
 * Registered to hear of the app's language changes (the localized activities).
 */
public interface LocaleListener {
}
