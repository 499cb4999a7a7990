package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Local store of the in-house ad entries: sendAppInfo queues one entry, flush writes the queued
 * entries to the ads preferences (one JSON value per ads id) and empties the queue.
 */
public final class AdsCache {
    public final Context context;
    public final SharedPreferences preferences;
    public ArrayList<AppInfo> queue = new ArrayList<>();

    public AdsCache(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".obads.cache", Context.MODE_PRIVATE);
    }

    public synchronized void sendAppInfo(AppInfo appInfo) {
        if (appInfo != null) {
            queue.add(appInfo);
        }
    }

    public synchronized void flush() {
        if (queue.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        SharedPreferences.Editor editor = preferences.edit();
        for (AppInfo appInfo : queue) {
            editor.putString("ads_" + appInfo.getAdsId(), gson.toJson(appInfo, AppInfo.class));
        }
        editor.apply();
        queue.clear();
    }
}
