/*
 * Holds two Analytics keys, each built once from fixed strings through Analytics.fromStrings.
 */
package unnamed;

public abstract class ParamKeys {
    public static final Analytics efKey = Analytics.fromStrings("ef");

    public static final Analytics tyKey = Analytics.fromStrings("ty", "v");

}
