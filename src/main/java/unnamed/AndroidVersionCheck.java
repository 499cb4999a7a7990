/*
 * Holds one flag, computed once at class load: true on API 28 (P) or later.
 */
package unnamed;

import android.os.Build;

public abstract  class AndroidVersionCheck {
    public static final boolean isApi28OrAbove =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
}
