package unnamed;

/** Settings of the font list: whether the user has the ad-free purchase (no ad rows, no pro locks). */
public final class EnableFontConfig {
    public static EnableFontConfig instance;
    public boolean isAdFree;

    public static EnableFontConfig getInstance() {
        if (instance == null) {
            instance = new EnableFontConfig();
        }
        return instance;
    }
}
