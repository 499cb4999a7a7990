/*
 * Gives HARDWARE and SOFTWARE fixed answers and, for AUTOMATIC, derives whether to use software
 * rendering from SDK level, a flag and processor count.
 */
package unnamed;

import android.os.Build;

public enum RenderingMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    RenderingMode() {
    }

    public boolean useSoftwareRendering(int sdkVersion, boolean softwareBelowP, int processors) {
        boolean useSoftwareRendering = false;
        switch (this) {
            case HARDWARE:
                return false;
            case SOFTWARE:
                return true;
            default:
                // For AUTOMATIC: SDK 26 with the flag set gives true; SDK 29 gives true with 8
                // processors and false with 4; SDK 25 gives true.
                if (softwareBelowP && sdkVersion < Build.VERSION_CODES.P) {
                    return true;
                }
                if (processors > 4) {
                    return true;
                }
                return sdkVersion <= Build.VERSION_CODES.N_MR1 ? true : useSoftwareRendering;
        }
    }
}
