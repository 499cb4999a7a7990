/*
 * Holds the shape-crop settings in a lazily created static instance, and launches the shape list
 * screen from a fragment. getInstance fills defaults only on first creation. Other fields, such as
 * the endpoints and the session token, keep Java defaults until other code assigns them.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

import java.util.ArrayList;

public final class ShapeCropConfig {

    public static String tag = "";
    public static ShapeCropConfig instance;
    public String title;
    public String subtitle;
    public String description;
    public String imagePath;
    public int cropWidth;
    public int cropHeight;
    public boolean showHeader;
    public boolean enabled;
    public StorageHelper listener;
    public String source;
    public boolean selected;
    public boolean loaded;
    public String name;
    public String label;
    public AuthCallback shapeSource;
    /** Bearer token of the guest session, kept for the shape and pattern requests. */
    public String sessionToken;
    public boolean premium;
    public boolean allowCrop;
    /** Storage helper and crop folder that the application sets up. */
    public StorageHelper storage;
    public static String cropDir = "";
    /** API base URL, shape list (content by catalog) and pattern list endpoints. */
    public String baseUrl;
    public String contentUrl;
    public String patternEndpoint;
    public int shapeSubCategoryId;
    public int patternCategoryId;
    public boolean showPatterns;
    public boolean showShapes;
    public boolean debugMode;

    /**
     * Later calls return the same object without resetting anything. Fields not assigned here stay
     * null, 0 or false.
     */
    public static ShapeCropConfig getInstance() {
        if (instance == null) {
            instance = new ShapeCropConfig();
            instance.title = "";
            instance.subtitle = "";
            instance.description = "";
            instance.imagePath = "";
            instance.cropWidth = 0;
            instance.cropHeight = 0;
            instance.showHeader = true;
            instance.enabled = true;
            new ArrayList();
            instance.name = "";
            instance.label = "";
            instance.loaded = false;
            instance.allowCrop = true;
            instance.premium = false;
            instance.source = "";
            instance.selected = false;
        }
        return instance;
    }

    /**
     * A null fragment or one with no activity only logs and returns. Otherwise the list opens for
     * a result that reaches the fragment's onActivityResult with request code 1712. Any exception
     * is printed, not rethrown.
     */
    public static void startShapeList(Fragment fragment) {
        try {
            Intent intent = new Intent();
            if (fragment == null || fragment.getActivity() == null) {
                Log.e("ObCShapeConfigManager", "you must call from() first");
                return;
            }
            intent.setClass(fragment.getActivity(), ObCShapeListActivity.class);
            fragment.startActivityForResult(intent, 1712);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
