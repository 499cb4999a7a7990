package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps the apps that stand in for the featured slider while it has no ads of its own, in the
 * in-house ads preferences (one JSON value per ads id, as AdsCache writes them).
 */
public final class PlaceholderHelper {
    public final SharedPreferences preferences;

    public PlaceholderHelper(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".obads.cache", Context.MODE_PRIVATE);
    }

    public final void addApp(AppInfo appInfo) {
        if (appInfo != null) {
            this.preferences.edit().putString("ads_" + appInfo.getAdsId(), new Gson().toJson(appInfo, AppInfo.class)).apply();
        }
    }

    public final void clearApps() {
        SharedPreferences.Editor editor = this.preferences.edit();
        for (String key : this.preferences.getAll().keySet()) {
            if (key.startsWith("ads_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
