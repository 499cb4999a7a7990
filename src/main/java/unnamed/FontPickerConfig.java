package unnamed;

import android.content.Context;

/**
 * Process-wide settings of the product mockup screens (despite its name): the application fills
 * the endpoints, category ids and folders at startup, the tools screen fills the image and the
 * host before it opens the mockup list or editor.
 */
public final class FontPickerConfig {

    public static FontPickerConfig instance;

    /** Folders under the app storage: downloaded templates, frames, samples and temp copies. */
    public static String templateDir = "";
    public static String frameDir = "";
    public static String sampleDir = "";
    public static String tempDir = "";

    public Context context;
    public StorageHelper storage;

    /** Guest login, mockup list and template (json by id) endpoints, full URLs. */
    public String tokenEndpoint;
    public String baseUrl;
    public String listEndpoint;
    public String templateEndpoint;
    public int templateCategoryId;
    public int templateSubCategoryId;
    public String sessionToken;
    /** Prefix of the server's resource URLs, taken from the first list response. */
    public String fontUrl;

    public boolean isPurchasedAdFree;
    public boolean enableCache;
    public boolean cacheEnabled;
    public boolean debugMode;
    public boolean openDirectly;
    public boolean showToolbar;
    /** Preloads the editor interstitial. */
    public boolean isEnabled;
    /** Asks after a save whether to keep the result as a template. */
    public boolean isVisible;
    /** Uses the rounded progress dialog style. */
    public boolean isDownloaded;
    /** Shows the shimmer placeholder instead of the spinner while list images load. */
    public boolean isPremium;

    /** The user's (cropped) image placed on the mockup. */
    public String imagePath;
    /** Template json of a preset mockup; empty opens the list first. */
    public String mockupJson;
    public String saveFolderPath;
    /** Sub folder of the pictures folder for saved results; empty saves into saveFolderPath. */
    public String languageCode;
    /** Orientation of the placed image: 0 fits width (left/right crops), 1 fits height. */
    public int retryCount;

    /** The screen that opened the mockup flow and gets its result. */
    public ErrorHandler listener;

    public static FontPickerConfig getInstance() {
        if (instance == null) {
            instance = new FontPickerConfig();
        }
        return instance;
    }
}
