package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Wraps one SharedPreferences and its editor; preferences and editor must be assigned before any
 * getter or setter runs, since most methods use them without a null check.
 */
public final class SessionManager {
    /**
     * getInstance (and getInstanceG) is the app's session, whose preferences the application sets
     * up; D (drawing), E (font picker), F (stock images) and the ads library each keep their own
     * object, given its own preferences file by that library's init. None is synchronized.
     */
    public static SessionManager defaultInstance;
    public static SessionManager secondaryInstance;
    public static SessionManager tertiaryInstance;
    public static SessionManager quaternaryInstance;
    public static SessionManager quinaryInstance;
    public static SessionManager adsInstance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;


    /**
     * Pushes the ad-free flag into every module's shared config in memory only; persisting it is
     * done separately through setPurchasedAdFree.
     */
    public static void setPurchaseAdFree(boolean isPurchaseAdFree) {
        FontConfigManager.getInstance().isEnabled = isPurchaseAdFree;
        ShapeCropConfig.getInstance().showHeader = isPurchaseAdFree;
        SharedState.getInstance().isEnabled = isPurchaseAdFree;
        AdManager adManager = AdManager.getInstance();
        Logger.debug("dN", " setPurchaseAdFree : ");
        adManager.purchaseAdFree = isPurchaseAdFree;
        ActivityUtils3.getInstance().isAdFree = isPurchaseAdFree;
        ShapeSettings.getInstance().isAdFree = isPurchaseAdFree;
        ObSettings.getInstance().shadow = isPurchaseAdFree;
        AnalyticsTracker.getInstance().isAdFree = isPurchaseAdFree;
        AppState2.getInstance().isAdFree = isPurchaseAdFree;
        AppConfig.getInstance().isAdFree = isPurchaseAdFree;
        AdState.getInstance().isLoading = isPurchaseAdFree;
    }

    public static SessionManager getInstance() {
        if (defaultInstance == null) {
            defaultInstance = new SessionManager();
        }
        return defaultInstance;
    }

    public static SessionManager getDefaultInstance() {
        return getInstance();
    }

    public static SessionManager getSession() {
        return getInstance();
    }

    public static SessionManager getShared() {
        return getInstance();
    }

    public static SessionManager getSharedInstance() {
        return getInstance();
    }

    public static SessionManager getPurchaseInfo() {
        return getInstance();
    }

    public static SessionManager getEditorSettings() {
        return getInstance();
    }

    public static SessionManager getFontSession() {
        return getInstanceE();
    }

    public static SessionManager getFontSettings() {
        return getInstanceE();
    }

    public static SessionManager getTokenInstance() {
        return getInstance();
    }

    public static SessionManager getAppSession() {
        return getInstance();
    }

    /**
     * The in-house ads library's own preferences.
     */
    public static SessionManager getAdsInstance() {
        if (adsInstance == null) {
            adsInstance = new SessionManager();
        }
        return adsInstance;
    }

    public static SessionManager getInstanceD() {
        if (secondaryInstance == null) {
            secondaryInstance = new SessionManager();
        }
        return secondaryInstance;
    }

    public static SessionManager getInstanceE() {
        if (tertiaryInstance == null) {
            tertiaryInstance = new SessionManager();
        }
        return tertiaryInstance;
    }

    public static SessionManager getInstanceF() {
        if (quaternaryInstance == null) {
            quaternaryInstance = new SessionManager();
        }
        return quaternaryInstance;
    }

    public static SessionManager getInstanceG() {
        if (quinaryInstance == null) {
            quinaryInstance = getInstance();
        }
        return quinaryInstance;
    }

    public void setPurchasedAdFree(boolean b) {
        // commit() writes synchronously and blocks the caller until the write finishes.
        editor.putBoolean("is_purchased_ad_free", b);
        editor.commit();
    }

    public void setRefreshList(boolean isRefresh) {
        AppUtils.logInfo("ObFontSessionManager", "RefreshList status changed to: " + isRefresh);
        editor.putBoolean("is_refresh_list", isRefresh);
        editor.commit();
    }

    public void setPurchasedDetail(String PurchasedDetail) {
        editor.putString("purchased_detail", PurchasedDetail);
        editor.commit();
    }

    public void setSearchFilter(int value) {
        AppUtils.logInfo("ObFontSessionManager", "SearchFilter status changed to: " + value);
        editor.putInt("ob_font_search_filter", value);
        editor.commit();
    }

    public void setStockVideoRewardCount(int count) {
        ActivityUtils2.ensureReady();
        editor.putInt("obstockvideo_reward_count", count);
        editor.commit();
    }

    public void setSafeAreaEnabled(boolean enabled) {
        SharedPreferences.Editor editor = this.editor;
        // These setters skip the write when the editor is null, while most other setters would
        // throw instead.
        if (editor != null) {
            editor.putBoolean("is_safe_area_enable", enabled);
            this.editor.commit();
        }
    }

    public void setSelectedDimension(int selectedDimension) {
        Log.i("SessionManager", "setSelectedFormat selectedDimension :" + selectedDimension);
        editor.putInt("selected_dimension", selectedDimension);
        editor.commit();
    }

    public void setSelectedFormat(int selectedFormat) {
        Log.i("SessionManager", "setSelectedFormat selectedFormat :" + selectedFormat);
        editor.putInt("selected_format", selectedFormat);
        editor.commit();
    }

    public void setSessionToken(String sessionToken) {
        editor.putString("session_token", sessionToken);
        editor.commit();
    }

    public void addStickerFreeId(String stickerId) {
        // Ids are kept as one comma-joined string, so an id that contains a comma would split into
        // two on read.
        String existingIds = preferences.getString("sticker_free_ids", "");
        editor.putString("sticker_free_ids", ListUtils.appendWithSeparator(existingIds, ",", stickerId));
        editor.commit();
    }

    public String getFontListJson() {
        return preferences.getString("ob_font_list_json_new", "");
    }

    public int getFreshAppInstall() {
        return preferences.getInt("is_fresh_app_install", 0);
    }

    public String getDaysReminderTime() {
        SharedPreferences preferences = this.preferences;
        // Default reminder time is 9:00 in the device's 12-hour format
        DateFormat inputFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        String defaultTime;
        try {
            defaultTime = outputFormat.format(inputFormat.parse("9:00"));
        } catch (Throwable e) {
            e.printStackTrace();
            defaultTime = null;
        }
        return preferences.getString("days_reminder_time", defaultTime);
    }

    public String getPurchasedDetail() {
        return preferences.getString("purchased_detail", "");
    }

    public ArrayList getRecentHistoryList() {
        String recentHistoryListJson = preferences.getString("recent_history_list", "");
        ArrayList arrayList = new ArrayList();
        // TextUtils.split returns an empty array for an empty string, so a missing key yields an
        // empty list.
        if (recentHistoryListJson != null) {
            arrayList.addAll(Arrays.asList(TextUtils.split(recentHistoryListJson, ",")));
        }
        return arrayList;
    }

    public String getPrefixUrl() {
        return preferences.getString("prefix_url", AssetUtils.prefixUrl);
    }

    public int getRateUsDialogShowCount() {
        return preferences.getInt("rate_us_dialog_show_count", 0);
    }

    public int getStockVideoRewardCount() {
        return preferences.getInt("obstockvideo_reward_count", 0);
    }

    public String[] getStickerFreeIds() {
        String idsString = preferences.getString("sticker_free_ids", "");
        // An empty string is handled separately because "".split(",") returns one empty element,
        // not zero.
        return !idsString.isEmpty() ? idsString.split(",") : new String[0];
    }

    public String getSessionToken() {
        return preferences.getString("session_token", null);
    }

    public boolean isApiCachingEnabled() {
        return preferences.getBoolean("is_api_caching_enabled", true);
    }

    public boolean isPurchasedAdFree() {
        return preferences.getBoolean("is_purchased_ad_free", false);
    }

    public void incrementAppOpenCount(int delta) {
        int launchCount = preferences.getInt("app_open_count", 0);
        // Read-modify-write without locking; two concurrent callers can lose an increment.
        int updatedCount = launchCount + delta;
        editor.putInt("app_open_count", updatedCount);
        editor.commit();
    }

    /**
     * Enables or disables gridlines on the canvas.
     *
     * @param isEnabled True to enable gridlines, false to disable them.
     */
    public void setCanvasGridlinesEnabled(boolean isEnabled) {
        String key = "is_canvas_gridlines_enable";
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putBoolean(key, isEnabled);
            this.editor.commit();
        }
    }

    /**
     * Enables or disables canvas snapping.
     *
     * @param isEnabled True to enable snapping on the canvas, false to disable it.
     */
    public void setCanvasSnappingEnabled(boolean isEnabled) {
        String key = "is_canvas_snapping_enable";  // Key for canvas snapping setting
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putBoolean(key, isEnabled);  // Store the snapping setting status
            this.editor.commit();               // Save the changes
        }
    }

    /**
     * Enables or disables gridlines for components.
     *
     * @param isEnabled True to enable gridlines for components, false to disable them.
     */
    public void setComponentGridlinesEnabled(boolean isEnabled) {
        String key = "is_component_gridlines_enable";
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putBoolean(key, isEnabled);
            this.editor.commit();
        }
    }

    /**
     * Enables or disables snapping for components.
     *
     * @param isEnabled True to enable snapping for components, false to disable it.
     */
    public void setComponentSnappingEnabled(boolean isEnabled) {
        String key = "is_component_snapping_enable";  // Key for component snapping setting
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putBoolean(key, isEnabled);  // Store the snapping setting status
            this.editor.commit();               // Save the changes
        }
    }

    public void setFontListJson(String fontListJson) {
        AppUtils.logInfo("ObFontSessionManager", "FontListJson changed to: " + fontListJson);
        editor.putString("ob_font_list_json_new", fontListJson);
        editor.commit();
    }

    /**
     * Enables or disables haptic feedback for the application.
     *
     * @param isEnabled True to enable haptic feedback, false to disable it.
     */
    public void setHapticEnabled(boolean isEnabled) {
        String key = "is_haptic_enable";  // Key for haptic feedback setting
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putBoolean(key, isEnabled);  // Store the haptic feedback status
            this.editor.commit();               // Save the changes
        }
    }

    /**
     * Whether the confirmation before removing a page is shown again; the editor apply()s the
     * change.
     */
    public void setRemoveImageDialogShow(boolean show) {
        editor.putBoolean("is_remove_page_dialog_show", show);
        editor.apply();
    }

    public void setAlarmPermissionDialogShow(boolean show) {
        editor.putBoolean("is_alarm_permission_dialog_show", show);
        editor.commit();
    }

    public void setNotificationStatus(boolean enabled) {
        editor.putBoolean("open_notification", enabled);
        editor.commit();
    }

    public void markNotFirstTime() {
        editor.putBoolean("is_first_time", false);
        editor.commit();
    }
}
