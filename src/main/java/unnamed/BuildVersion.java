package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

/**
 * Answers whether the device runs Android S or later, including a preview build of API 30 whose
 * codename sorts at or after "S". The static block sets SDK_FLOOR to 0 and queries SDK extension
 * versions only on API 30 and above.
 */
public abstract class BuildVersion {

    public static final int SDK_FLOOR;

    static {
        SDK_FLOOR = 0;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(30);
        }

        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(31);
        }

        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(33);
        }

        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(1000000);
        }
    }

    public static final boolean isCodenameAtLeast(String codename, String myCodename) {

        // A released build reports codename "REL", which is never treated as a preview.
        if (Logger.areEqual("REL", myCodename)) {
            return false;
        } else {
            Locale locale = Locale.ROOT;

            // Both codenames are uppercased with Locale.ROOT and compared as text, e.g. "TIRAMISU"
            // against "S" gives true because T sorts after S.
            String myVersion = myCodename.toUpperCase(locale);
            String desiredVersion = codename.toUpperCase(locale);
            return myVersion.compareTo(desiredVersion) >= 0;
        }
    }

    public static final boolean isAtLeastSdkS() {
        int sdkInt = Build.VERSION.SDK_INT;
        // API 31+ is true outright; API 30 passes only through the codename check; anything lower
        // is false.
        if (sdkInt < 31) {
            if (sdkInt >= 30) {
                String codename = Build.VERSION.CODENAME;
                if (isCodenameAtLeast("S", codename)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
