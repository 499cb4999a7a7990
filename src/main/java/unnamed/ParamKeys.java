package unnamed;

/**
 * Keys shared as analytics parameters.
 */
public abstract class ParamKeys {
    public static final Analytics efKey = Analytics.of("ef");

    public static final Analytics tyKey = Analytics.of("ty", "v");

}
