/*
 * Eagerly created singleton whose version() returns VersionUtils.getVersionCode() on each call.
 */
package unnamed;

public final class VersionInfo {
    public static final VersionInfo instance;

    public final int version() {
        return VersionUtils.getVersionCode();
    }

    static {
        VersionInfo versionInfo = new VersionInfo();
        instance = versionInfo;
    }
}
