/*
 * Returns the app's external media directories reported by the given Context.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class MediaDirectories {
    public static File[] getExternalMediaDirectories(Context context) {
        return context.getExternalMediaDirs();
    }
}
