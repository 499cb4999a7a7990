package unnamed;

import android.content.Context;

/**
 * Settings of the collage grid tool, filled by the tools screen before it opens the collage
 * picker: server addresses, output folders and file name prefixes, and the listener that gets the
 * saved collage.
 */
public final class AdConfig {
    public static AdConfig instance;

    // server addresses of the collage catalogs
    public static String baseUrl = "";
    public static String categoryUrl = "";
    public static String listUrl = "";
    public static String detailUrl = "";
    public static String tokenUrl = "";
    // saved collages are named <savedImagePrefix><time>; patterns are kept in patternFolder
    public static String savedImagePrefix = "";
    public static String patternFolder = "";

    public final String tag = "ObCollageGridConfig";
    public Context context;
    public Object listener;
    // output: <rootFolder>/<folderName>
    public Object rootFolder;
    public Object folderName;
    public Boolean useCache = Boolean.TRUE;
    public Boolean debugMode = Boolean.FALSE;
    public boolean isPurchased;
    // the ratio list offers the flyer size; an interstitial is shown before a save
    public Boolean flyerEnabled = Boolean.FALSE;
    public Boolean interstitialEnabled = Boolean.TRUE;

    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }
}
