/*
 * Holds one process-wide, mutable state object (cache paths and names, loading flags, retry count,
 * offsets) and a one-time init that connects shared preferences and other singletons to a Context.
 * getInstance builds the object lazily with defaults on first use and returns the same object
 * afterwards. init assigns SessionManager's preferences and editor, so it has to run before any
 * code that reads them.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class AppState2 {
    // Follows the purchase state (SessionManager.setPurchaseAdFree).
    public boolean isAdFree;
    public static AppState2 instance;
    public String cachePath;
    public boolean isLoading;
    public boolean isNetworkEnabled;
    public int loadingIndex;
    public int retryCount;
    public StockImageFragment downloadConfig;
    public String cacheName;
    public String cacheUrl;
    public String imagePath;
    public int defaultCode;

    public float offsetX;
    public float offsetY;

    public static AppState2 getInstance() {
        if (instance == null) {
            // Text fields start as empty strings rather than null, isNetworkEnabled starts true
            // and defaultCode starts at 1001.
            AppState2 state = new AppState2();
            state.cachePath = "";
            state.cacheName = "";
            state.cacheUrl = "";
            state.imagePath = "";
            state.isLoading = false;
            state.isNetworkEnabled = true;
            state.loadingIndex = 0;
            state.retryCount = 0;
            state.defaultCode = 1001;
            state.offsetX = 0.0f;
            state.offsetY = 0.0f;
            new ArrayList<>();
            instance = state;
        }
        return instance;
    }

    public final void setImagePath(String path) {
        // A null path is stored as "", so imagePath stays non-null as it was set up in
        // getInstance.
        if (path == null) {
            this.imagePath = "";
        } else {
            this.imagePath = path;
        }
    }

    public static void init(Context context) {
        PrefsInitializer.initialize(context);
        SessionManager sessionManager = SessionManager.getInstanceF();
        // The preferences file name is the package name plus a fixed suffix, opened with mode 0
        // (MODE_PRIVATE), and the editor is taken from that same file.
        sessionManager.preferences = context.getSharedPreferences(context.getApplicationInfo().packageName + ".obstockimage", 0);
        sessionManager.editor = sessionManager.preferences.edit();
        TypedHolder.getInstance(context);
        Logger.context = context;
    }
}
