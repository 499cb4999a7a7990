/*
 * Static pass-throughs to the platform's long version code and signing-certificate APIs. These
 * platform methods (getLongVersionCode, hasSigningCertificate and the SigningInfo accessors) exist
 * only from API 28, so callers must check the SDK level before calling any of them.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

public abstract class SignatureCompat {
    public static long getVersionCodeLong(PackageInfo info) {
        return info.getLongVersionCode();
    }

    /**
     * The result comes straight from the package manager; no signature data is compared in this
     * class.
     */
    public static boolean hasSigningCertificate(PackageManager pm, String packageName, byte[] certificate, int type) {
        return pm.hasSigningCertificate(packageName, certificate, type);
    }

    public static boolean hasMultipleSigners(SigningInfo info) {
        return info.hasMultipleSigners();
    }

    public static Signature[] getApkSigners(SigningInfo info) {
        return info.getApkContentsSigners();
    }

    public static Signature[] getSigningHistory(SigningInfo info) {
        return info.getSigningCertificateHistory();
    }
}
