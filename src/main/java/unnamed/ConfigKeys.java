package unnamed;

public abstract class ConfigKeys {
    /**
     * The three keys are fixed at class load.
     */
    public static final YL modeKeys = YL.z("nm", "r", "hd");
}
