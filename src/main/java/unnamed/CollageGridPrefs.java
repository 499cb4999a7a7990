/*
 * Reads and writes collage grid settings through two lazily created instances. Each instance holds
 * a SharedPreferences and its Editor, which no code here assigns, so callers must set both before
 * any accessor runs. Free sticker ids are kept as one comma-separated string.
 */
package unnamed;

import android.content.SharedPreferences;

public final class CollageGridPrefs
{
    public static CollageGridPrefs altInstance;
    public static CollageGridPrefs instance;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public static CollageGridPrefs getInstance() {
        return (instance == null) ? (CollageGridPrefs.instance = new CollageGridPrefs()) : CollageGridPrefs.instance;
    }

    public static CollageGridPrefs getAltInstance() {
        return (altInstance == null) ? (CollageGridPrefs.altInstance = new CollageGridPrefs()) : CollageGridPrefs.altInstance;
    }

    public final void addFreeStickerId(final String s) {
        final String list = this.prefs.getString("ob_collage_grid_sticker_free_ids", "");
        final SharedPreferences.Editor edit = this.editor;
        // The stored list, the separator and the new id go to ListUtils.join; apply() writes the
        // result asynchronously.
        edit.putString("ob_collage_grid_sticker_free_ids", ListUtils.join(list, ",", s));
        edit.apply();
    }

    public final boolean isLibraryOpensFirstTime() {
        // The first-time flag defaults to false, while API caching below defaults to true.
        return this.prefs.getBoolean("is_library_opens_first_time", false);
    }

    public final boolean isApiCachingEnabled() {
        return this.prefs.getBoolean("ob_collage_grid_is_api_caching_enabled", true);
    }

    public final String[] getFreeStickerIds() {
        final String string = this.prefs.getString("ob_collage_grid_sticker_free_ids", "");
        // "".split(",") would give one empty element, so an empty stored value returns a
        // zero-length array instead.
        if (!string.isEmpty()) {
            return string.split(",");
        }
        return new String[0];
    }

    public final void setSessionToken(final String s) {
        final SharedPreferences.Editor edit = this.editor;
        edit.putString("ob_collage_grid_session_token", s);
        edit.apply();
    }
}
