package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Shared singletons and keys (kind picks which one an instance is), the first-strong text
 * direction check, and the app's locale lookups.
 */
public final class DefaultHandlerConfig implements ContextKey {
    public static final DefaultHandlerConfig INSTANCE = new DefaultHandlerConfig(0);
    // Keys of context elements and extras; each is its own instance so lookups compare by identity.
    public static final DefaultHandlerConfig interceptorKey = new DefaultHandlerConfig(1);
    public static final DefaultHandlerConfig jobKey = new DefaultHandlerConfig(2);
    public static final DefaultHandlerConfig KEY = new DefaultHandlerConfig(3);
    public static final DefaultHandlerConfig APPLICATION_KEY = new DefaultHandlerConfig(4);
    public static final DefaultHandlerConfig DEFAULT = new DefaultHandlerConfig(5);

    public final int kind;

    public DefaultHandlerConfig(int kind) {
        this.kind = kind;
    }

    /**
     * Direction of the text from index on, by its first strong character: 0 right-to-left,
     * 1 left-to-right, 2 unknown.
     */
    public int evaluate(CharSequence text, int index) {
        for (int i = index; i < text.length(); i++) {
            switch (Character.getDirectionality(text.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    return 1;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    return 0;
                default:
                    break;
            }
        }
        return 2;
    }

    /** The device's first locale. */
    public static Locale getDefaultLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** The locale the user chose ("key_language" in "pref_language"), or null when none is saved. */
    public static Locale getSavedLocale(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref_language", Context.MODE_PRIVATE);
        String value = prefs.getString("key_language", null);
        if (value == null || value.isEmpty()) {
            return null;
        }
        String[] parts = value.split("_");
        if (parts.length >= 3) {
            return new Locale(parts[0], parts[1], parts[2]);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0]);
    }
}
