/*
 * Requests runtime permissions after dropping POST_NOTIFICATIONS on devices below API 33. It also
 * reports, for a single permission, whether a rationale should be shown, choosing the rationale
 * call by SDK level.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;

public abstract class PermissionRequester extends ColorUtils2 {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Collects indices of entries to drop; a null or empty entry anywhere aborts the whole
        // request with IllegalArgumentException before anything is requested.
        HashSet indicesToRemove = new HashSet();
        for (int index = 0; index < permissions.length; index++) {
            if (!TextUtils.isEmpty(permissions[index])) {
                // Notification permission does not exist before API 33
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(permissions[index], "android.permission.POST_NOTIFICATIONS")) {
                    indicesToRemove.add(Integer.valueOf(index));
                }
            } else {
                throw new IllegalArgumentException(StringUtils.concat(new StringBuilder("Permission request for permissions "), Arrays.toString(permissions), " must not contain null or empty values"));
            }
        }
        int size = indicesToRemove.size();
        // Example: on API 30, {CAMERA, POST_NOTIFICATIONS} marks index 1, giving a new one-element
        // array {CAMERA}. With nothing marked, the caller's array is passed through unchanged,
        // including an empty one.
        String[] filteredPermissions = size > 0 ? new String[(permissions.length - size)] : permissions;
        if (size > 0) {
            if (size == permissions.length) {
                // If every entry was dropped, nothing is requested and the request code is never
                // validated.
                return;
            }
            int target = 0;
            for (int index = 0; index < permissions.length; index++) {
                if (!indicesToRemove.contains(Integer.valueOf(index))) {
                    filteredPermissions[target] = permissions[index];
                    target++;
                }
            }
        }
        // The request code is checked only when the activity implements ActivityCompat.RequestPermissionsRequestCodeValidator.
        if (activity instanceof androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator) {
            ((androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
        }
        activity.requestPermissions(filteredPermissions, requestCode);
    }

    public static boolean hasPermission(Activity activity, String permission) {
        // POST_NOTIFICATIONS below API 33 always reports false. Otherwise API 32 and up goes
        // through PermissionUtils, API 31 through ActivityCompat, and older levels straight to the
        // activity.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return false;
        }
        if (sdk >= Build.VERSION_CODES.S_V2) {
            return PermissionUtils.shouldShowRationale(activity, permission);
        }
        if (sdk == Build.VERSION_CODES.S) {
            return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
