package unnamed;

import android.content.Context;

/**
 * Start-up of the collage-grid library: it keeps the application context, which outlives the
 * screen that opens the library.
 */
public final class CollageInitializer {

    public static void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        CollageUtils.appContext = appContext;
        AdConfig.getInstance().context = context;
    }
}
