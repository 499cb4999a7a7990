/*
 * Runnable that holds a JsonIdSource and a mode; the AppInfo passed to the constructor is not
 * stored. Whatever the mode, run reads the same two values and returns.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentResolverTask implements Runnable {
    public final int mode;
    public final JsonIdSource owner;

    public ContentResolverTask(JsonIdSource jsonIdSource, AppInfo ignoredAppInfo, int i) {
        this.mode = i;
        this.owner = jsonIdSource;
    }

    public final void run() {
        int mode = this.mode;
        JsonIdSource jsonIdSource = this.owner;
        // Both modes only read the provider's match code and the source's resolver.
        switch (mode) {
            case 0:
                try {
                    int matchCode = BaseProvider.defaultMatchCode;
                    ContentResolver resolver = jsonIdSource.contentResolver;
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            default:
                try {
                    int matchCode = BaseProvider.defaultMatchCode;
                    ContentResolver resolver = jsonIdSource.contentResolver;
                    return;
                } catch (Throwable th2) {
                    // Same handling as mode 0: the error is printed and run returns normally.
                    th2.printStackTrace();
                    return;
                }
        }
    }
}
