package unnamed;

/**
 * Holds the Lottie settings shared by the process.
 */
public final class LottieDefaults {
    public static final LottieSettings settings = new LottieSettings();
}
