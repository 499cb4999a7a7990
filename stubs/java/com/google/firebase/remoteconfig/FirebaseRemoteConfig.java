// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config), used because that
// library is not served by the Maven registry. It holds the defaults the app sets (an R.xml
// <defaultsMap> or a map) and answers the getters from them; fetch and activate complete at once
// and change nothing, as if the backend had no values.
// The one-letter statics are the library's continuation steps that the app's merged callback
// classes call by name.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public final Context context;
    public final Map<String, String> defaults = new HashMap<>();
    /** Values activated from fetches; the stand-in's fetches bring none, so this stays empty. */
    public final Map<String, String> activated = new HashMap<>();
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler();
    public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static FirebaseRemoteConfig getInstance() {
        return RemoteConfigComponent.a().getDefault();
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        defaults.putAll(parseDefaults(context, resourceId));
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        a(this, settings);
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return fetchHandler.fetch().onSuccessTask(response -> Tasks.forResult(null));
    }

    /** Resolves to whether activation changed the active values: never, as nothing is fetched. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase();
        return value.equals("1") || value.equals("true") || value.equals("t") || value.equals("yes")
                || value.equals("y") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    /** Reads <defaultsMap><entry><key/><value/></entry>...</defaultsMap>. */
    public static Map<String, String> parseDefaults(Context context, int resourceId) {
        Map<String, String> result = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText();
                    else if (tag.equals("value")) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry")) {
                        if (key != null && value != null) result.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            // A defaults file that can't be read leaves the getters on their static defaults.
        }
        return result;
    }

    /** Applies new settings. */
    public static Void a(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        remoteConfig.settings = settings;
        return null;
    }

    /** Result of an activation task: whether it changed anything. */
    public static Boolean b(FirebaseRemoteConfig remoteConfig, Task task) {
        return task.isSuccessful() && Boolean.TRUE.equals(task.getResult());
    }

    /** A fetched container needs no further work here. */
    public static Task c(ConfigContainer container) {
        return Tasks.forResult(null);
    }

    /** Waits on nothing: the first task's outcome is the result. */
    public static Object d(Task first, Task task) {
        return first;
    }

    /** A fetch response with no new values ends the fetch. */
    public static Task e(ConfigFetchHandler.FetchResponse response) {
        return Tasks.forResult(null);
    }

    public static Task f(ConfigFetchHandler.FetchResponse response) {
        return Tasks.forResult(null);
    }

    /** fetch, then activate. */
    public static Task g(FirebaseRemoteConfig remoteConfig, Void unused) {
        return remoteConfig.activate();
    }

    /** Activation step: copies fetched values over the active ones when there are any. */
    public static Object h(FirebaseRemoteConfig remoteConfig, Task fetchedTask, Task activeTask, Task task) {
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) return Tasks.forResult(false);
        ConfigContainer fetched = (ConfigContainer) fetchedTask.getResult();
        remoteConfig.activated.putAll(fetched.configs);
        return Tasks.forResult(!fetched.configs.isEmpty());
    }
}
