package unnamed;

/**
 * Settings of the image compressor screens; enabled lets the first preview move on to the final
 * preview.
 */
public final class CompressorSettings {
    public static CompressorSettings instance;
    public boolean enabled = true;

    public static CompressorSettings getInstance() {
        if (instance == null) {
            instance = new CompressorSettings();
        }
        return instance;
    }
}
