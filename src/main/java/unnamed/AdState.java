/*
 * Holds process-wide settings and state for the font and mockup screens in one lazily created
 * instance, plus four static root path strings that start empty. Every field is public and
 * mutable, so callers read and write them directly through the object returned by getInstance;
 * nothing here validates or synchronizes them.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class AdState {
    public static String cacheRoot = "";
    public static String fontsRoot = "";
    public static String tempRoot = "";
    public static String fallbackRoot = "";
    public static AdState instance;
    public Context context;
    public ErrorHandler fontRepository;
    public FileManager imageLoader;
    public String languageCode;
    public String title;
    public String subtitle;
    public String fontName;
    public String fontFamily;
    public String fontStyle;
    public String fontPath;
    public String fontUrl;
    public int retryCount;
    public int selectedIndex;
    public int pageIndex;
    public boolean isVisible;
    public boolean isDownloaded;
    public boolean isEnabled;
    public boolean isLoading;
    public boolean isPremium;
    // Set by the application and the tools screen when they configure the mockup screens.
    public String baseUrl;
    public boolean enableCache;
    public boolean cacheEnabled;
    public boolean debugMode;
    public boolean openDirectly;
    public boolean showToolbar;

    /**
     * Builds the shared object on the first call with empty strings, zero indices, isEnabled and
     * isVisible true, and isLoading, isDownloaded and isPremium false; later calls return that
     * same object, so a change made through one reference is seen by every caller. Fields not set
     * here, such as context and baseUrl, keep their Java defaults of null or false.
     */
    public static AdState getInstance() {
        if (instance == null) {
            AdState state = new AdState();
            state.fontName = "";
            state.fontFamily = "";
            state.fontStyle = "";
            state.fontPath = "";
            state.fontUrl = "";
            state.selectedIndex = 0;
            state.pageIndex = 0;
            state.isLoading = false;
            state.isEnabled = true;
            new ArrayList<>();
            state.retryCount = 0;
            state.title = "";
            state.subtitle = "";
            state.isVisible = true;
            state.isDownloaded = false;
            state.languageCode = "";
            state.isPremium = false;
            instance = state;
        }
        return instance;
    }
}
