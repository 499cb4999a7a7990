/*
 * Holds the app's server endpoint URLs and a set of shared numeric and string settings, all filled
 * in once by the static block the first time the class is used. Each API URL is
 * AssetUtils.apiBaseUrl with an endpoint name appended, so a base of B plus "getJsonData" gives B
 * + "getJsonData". The resource and font bases come from SessionManager's prefix URL and stay
 * empty when that prefix is empty. Because this runs only once, whatever prefix and base URL exist
 * at first use are the ones every derived field keeps. A few index and flag fields are non-final
 * and act as shared mutable state for any caller.
 */
package unnamed;

import com.ui.view.sticker.StickerView;

public abstract class ApiEndpoints {

    /**
     * Stays "" unless the session prefix is non-empty. It is not final, so a later write here does
     * not reach resourcePath, which copied the value once during class loading.
     */
    public static String resourceBaseUrl = "";

    /**
     * Prefix plus "fonts/" when a session prefix exists, otherwise "". Like resourceBaseUrl it is
     * not final.
     */
    public static String fontBaseUrl;

    public static final String pixabayImagesUrl;

    public static final String resourcePath;

    public static final String guestLoginUrl;

    public static final String sampleJsonWebpUrl;

    public static final String deletedJsonIdUrl;

    public static final String deletedCatalogIdUrl;

    public static final String jsonDataUrl;

    public static final String catalogBySubCategoryIdUrl;

    public static final String imagesByCatalogIdV2Url;

    public static final String imagesByCatalogIdUrl;

    public static final String catalogBySubCategoryIdWithLastSyncTimeUrl;

    public static final String corruptedFontListUrl;

    /**
     * Copied as is from AssetUtils, with no endpoint name appended.
     */
    public static final String secondaryBaseUrl;

    public static final String catalogsByTypeInWebpUrl;

    public static final String allFontsByCatalogIdUrl;

    public static final String searchTagBySubCategoryIdUrl;

    public static final String searchCatalogBySubCategoryIdUrl;

    public static final String contentByCatalogIdUrl;

    public static final String catalogImagesUrl;

    public static final String searchCardsBySubCategoryIdUrl;

    public static final String searchTagBySubCategoryIdAltUrl;

    public static final String searchTagForSubCategoryUrl;

    public static final String searchNormalImagesForFlyerUrl;

    public static final String blogContentByIdForUserUrl;

    public static final String blogListByUserUrl;

    public static final String adsEndpoint;
    public static final Integer connectTimeoutMillis;
    public static final Integer unitCode;
    public static final int defaultVersion;
    public static final int maxRetryCount;
    public static final int gridColumnCount;
    public static final int gridSpanCount;
    public static final int maxLengthLimit;

    public static final String defaultLanguageCode;
    /**
     * These index and flag fields are not final and start at 0, -1, -2 and 0, so any class can
     * change them and every reader sees the change.
     */
    public static int currentPageIndex;
    public static int noSelectionIndex;
    public static int invalidIndexCode;
    public static final int maxPageCount;
    public static final int defaultItemLimit;
    public static final int defaultPageLimit;
    public static int currentStateFlag;

    public static final String transparentColorHex;
    public static final Integer defaultMultiplier;
    public static final Integer defaultOffset;
    public static final int defaultSpacing;
    public static final int maxWidthPx;
    public static final Integer defaultStepSize;
    /** bg_type of a picked, cropped image: the editor's onBackgroundImageSelected treats type 1 as an image. */
    public static final int cropResultType = 1;
    /** bg_type of a plain colour picked from a colour list: the editor's background change treats type 1 as a colour. */
    public static final int transitionType = 1;
    /** platform field of search requests: 1 is Android. */
    public static final int ANDROID_PLATFORM = 1;

    static {
        // With an empty prefix this step is skipped and resourceBaseUrl keeps its initial "", so
        // resourcePath is "" too.
        if (!SessionManager.getInstance().getPrefixUrl().isEmpty()) {
            resourceBaseUrl = SessionManager.getInstance().getPrefixUrl() + "resource/";
        }
        // XOR with true negates the isEmpty() result, so this is the same non-empty test as above:
        // a prefix P gives P + "fonts/", and an empty prefix gives "".
        fontBaseUrl = (SessionManager.getInstance().getPrefixUrl().isEmpty() ^ true) ? SessionManager.getInstance().getPrefixUrl() + "fonts/" : "";
        pixabayImagesUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getImagesFromPixabay");
        // This must come after the prefix step above; otherwise it would capture the initial ""
        // even when a prefix exists.
        resourcePath = resourceBaseUrl;
        guestLoginUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "doLoginForGuest");
        sampleJsonWebpUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getJsonSampleDataWithLastSyncTime_webp");
        deletedJsonIdUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getDeletedJsonId");
        deletedCatalogIdUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getDeletedCatalogId");
        jsonDataUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getJsonData");
        catalogBySubCategoryIdUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getCatalogBySubCategoryId");
        imagesByCatalogIdV2Url = StringUtils.concat(AssetUtils.apiBaseUrl, "getImagesByCatalogIdV2");
        imagesByCatalogIdUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getImagesByCatalogId");
        catalogBySubCategoryIdWithLastSyncTimeUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getCatalogBySubCategoryIdWithLastSyncTime");
        corruptedFontListUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getCorruptedFontList");
        secondaryBaseUrl = AssetUtils.secondaryBaseUrl;
        catalogsByTypeInWebpUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getCatalogsByTypeInWebp");
        allFontsByCatalogIdUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getAllFontsByCatalogId");
        searchTagBySubCategoryIdUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getSearchTagBySubCategoryId");
        searchCatalogBySubCategoryIdUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "searchCatalogBySubCategoryId");
        contentByCatalogIdUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getContentByCatalogId");
        // This concatenates the same endpoint name as imagesByCatalogIdUrl, so the two fields hold
        // equal strings.
        catalogImagesUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getImagesByCatalogId");
        searchCardsBySubCategoryIdUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "searchCardsBySubCategoryId");
        // The same endpoint name is used here and on the next line as for
        // searchTagBySubCategoryIdUrl, so all three strings are equal.
        searchTagBySubCategoryIdAltUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getSearchTagBySubCategoryId");
        searchTagForSubCategoryUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getSearchTagBySubCategoryId");
        searchNormalImagesForFlyerUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "searchNormalImagesBySubCategoryIdForFlyer");
        blogContentByIdForUserUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getBlogContentByIdForUser");
        blogListByUserUrl = StringUtils.concat(AssetUtils.apiBaseUrl, "getBlogListByUser");
        adsEndpoint = StringUtils.concat(AssetUtils.apiBaseUrl, "getAllAdvertiseInFeaturedAdsForMobile");
        connectTimeoutMillis = 60000;
        unitCode = 257;
        defaultVersion = 1;
        maxRetryCount = 9;
        gridColumnCount = 4;
        gridSpanCount = 257;
        maxLengthLimit = 15;
        defaultLanguageCode = AssetUtils.defaultLanguageCode;
        currentPageIndex = 0;
        noSelectionIndex = -1;
        invalidIndexCode = -2;
        maxPageCount = 2;
        defaultItemLimit = 10;
        defaultPageLimit = 10;
        currentStateFlag = 0;
        // In Android's #AARRGGBB form, an alpha byte of 00 makes this colour fully transparent,
        // whatever the RGB part.
        transparentColorHex = "#00000000";
        defaultMultiplier = 1;
        defaultOffset = 0;
        int stickerDefaultMode = StickerView.NONE;
        defaultSpacing = 10;
        maxWidthPx = 400;
        defaultStepSize = 1;
    }
}
