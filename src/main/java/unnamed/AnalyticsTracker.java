/*
 * Keeps static backend endpoint strings, guest credentials and collage grid flags beside a lazily
 * created singleton. An instance made with the five-argument constructor stores an executor, an
 * install callback and a file, and places a byte table chosen by the running SDK level in
 * cachedBytes. openFile opens an asset through a file descriptor and tells the callback about
 * compressed assets. dispatch posts each result as a ResultDispatchTask on the stored executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AnalyticsTracker {
    // Follows the purchase state (SessionManager.setPurchaseAdFree).
    public boolean isAdFree;
    public static AnalyticsTracker instance = null;
    public static String guestLoginUrl = "https://backend.example/api/public/api/doLoginForGuest";
    public  static String searchImagesUrl = "https://backend.example/api/public/api/searchNormalImagesBySubCategoryIdForFlyer";
    public   boolean loaded = false;
    public final String tag;
    public static String guestToken = "";
    public static String guestId = "";
    public static String searchTagsUrl = "https://backend.example/api/public/api/getSearchTagBySubCategoryId";
    public static String allImagesKey = "AllImages";
    public static String allKey = "All";

    public Object executor;
    public Object callback;
    public Object file;
    public Serializable cachedBytes;
    public Object listener;
    public Object session;
    // Host of the collage sheets and search page (cast to AppState by them).
    public Object appState;
    // Collage grid settings: a buyer's colour pick opens the colour editor dialog, others' the
    // upgrade screen (set with the collage's config); a custom size is
    // applied in the collage itself, or else handed to ratioListener (a RatioSelectListener).
    public boolean showColorDialog = true;
    public boolean applyRatioDirectly = true;
    public Object ratioListener;

    public AnalyticsTracker(AssetManager assetManager, Executor executor, InstallCallback callback, String tag, File file) {
        loaded = false;
        this.executor = executor;
        this.callback = callback;
        this.tag = tag;
        this.file = file;
        byte[] byteTable = null;
        // SDK levels above UPSIDE_DOWN_CAKE get no table and return before the switch. A level
        // below 26 matches no case, so cachedBytes is null there as well.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.cachedBytes = null;
            return;
        }
        // Levels share a table by falling through: 29 and 30 use the API 28 table, and 32 (S_V2)
        // through 34 use the API 31 table.
        switch (Build.VERSION.SDK_INT) {
            case 26:
                byteTable = ScreenUtils.VERSION_API_26;
                break;
            case 27:
                byteTable = ScreenUtils.VERSION_API_27;
                break;
            case 28:
            case 29:
            case 30:
                byteTable = ScreenUtils.VERSION_API_28;
                break;
            case 31:
            case Build.VERSION_CODES.S_V2:
            case 33:
            case 34:
                byteTable = ScreenUtils.VERSION_API_31;
                break;
        }
        this.cachedBytes = byteTable;
    }

    public static AnalyticsTracker getInstance() {
        if (instance==null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /**
     * Returns null instead of throwing when openFd raises FileNotFoundException. Any other
     * IOException still reaches the caller.
     */
    public FileInputStream openFile(AssetManager assetManager, String assetPath) throws IOException {
        FileInputStream inputStream;
        try {
            inputStream = assetManager.openFd(assetPath).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            inputStream = null;

            // Only a message that mentions "compressed" is passed on to the callback. Any other
            // missing asset just yields null.
            if (message != null && message.contains("compressed")) {
                ((InstallCallback) this.callback).onAssetCompressed();
            }
        }
        return inputStream;
    }

    /**
     * The code and payload run later on the executor's thread, so this field must hold the
     * Executor given to the five-argument constructor.
     */
    public void dispatch(int i, Serializable serializable) {
        ((Executor) this.executor).execute(new ResultDispatchTask(this, i, serializable, 0));
    }


    /**
     * getInstance uses this constructor. Its executor and callback are not an Executor or an
     * InstallCallback, so dispatch and the compressed-asset report need an instance from the other
     * constructor.
     */
    public AnalyticsTracker()
    {
        this.tag = AnalyticsTracker.class.getSimpleName();
        this.executor = "";
        this.callback = "ObCollageGrid";
        this.file = this.cachedBytes = Boolean.FALSE;
        this.loaded = false;
    }


}
