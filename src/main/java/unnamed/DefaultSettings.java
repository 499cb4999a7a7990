package unnamed;

public abstract class DefaultSettings {
    public static final ImageScale defaultScale = ImageScale.DEFAULT;
    public static final ResizeMode defaultTransform;

    static {
        // Reading the value forces Config to be initialised first.
        int defaultConfig = Config.DEFAULT;
        defaultTransform = ResizeMode.DEFAULT;
    }
}
