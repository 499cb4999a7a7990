package unnamed;

import android.content.Context;

/**
 * Gives the session the app's plain preferences file as soon as a context exists, so code that
 * runs before Application.onCreate (content providers, library init) can read and write settings.
 * onCreate later moves the session to the encrypted store.
 */
public final class PrefsInitializer {

    public static void initialize(Context context) {
        SessionManager session = SessionManager.getInstance();
        if (session.preferences == null) {
            session.preferences = context.getSharedPreferences(context.getPackageName(), 0);
            session.editor = session.preferences.edit();
        }
    }
}
