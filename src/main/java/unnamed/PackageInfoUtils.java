/*
 * Looks up the PackageInfo of the context's own package with no extra flags, using the
 * PackageInfoFlags overload; a NameNotFoundException goes to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoUtils {
    public static PackageInfo getPackageInfo(PackageManager pm, Context context) throws
            PackageManager.NameNotFoundException {
        String baseConfigName = context.getPackageName();

        return pm.getPackageInfo(baseConfigName,
                PackageManager.PackageInfoFlags.of(0L));
    }
}
