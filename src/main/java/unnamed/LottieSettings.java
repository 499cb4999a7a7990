package unnamed;

/**
 * Process-wide Lottie settings (the defaults are used as they are).
 */
public final class LottieSettings {
}
