package unnamed;

/**
 * Handler of the app-open ad slot. The splash screen creates it once per process and keeps it on
 * AdManager; no app-open ad is loaded or shown through it.
 */
public final class AppOpenAdHandler {
}
