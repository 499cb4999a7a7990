/*
 * Keeps an activity's language in step with the saved locale preference. updateLocale picks the
 * locale to use, and when none is saved it stores the default one in the "pref_language"
 * preferences. It then compares that locale with currentLocale. If they differ, it sets
 * localeChanged, marks the activity's intent with "activity_locale_changed" and recreates the
 * activity so it rebuilds under the new locale.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Locale;

public final class ActivityLocaleHelper {
    /**
     * Holds the LocalizedActivity passed to the constructor; this is the activity that gets
     * recreated when the locale changes, whatever the field name suggests.
     */
    public final Activity applyLocale;
    public final ArrayList listeners;
    /**
     * The constructor leaves this unset, so it must be assigned before updateLocale runs;
     * otherwise updateLocale reports an uninitialized "currentLanguage" property instead of
     * comparing.
     */
    public Locale currentLocale;
    public boolean localeChanged;

    public ActivityLocaleHelper(LocalizedActivity localizedActivity) {
        Logger.checkNotNullParameter(localizedActivity, "activity");
        this.applyLocale = localizedActivity;
        this.listeners = new ArrayList();
    }

    public final void updateLocale(Context context) {
        Locale locale = DefaultHandlerConfig.getDefaultLocale(context);
        Locale savedLocale = DefaultHandlerConfig.getSavedLocale(context);
        if (savedLocale == null) {
            savedLocale = null;
        }
        // With no saved choice, the default locale becomes the JVM default and is written under
        // "key_language", so later calls find a saved value.
        if (savedLocale == null) {
            Locale.setDefault(locale);
            savedLocale = locale;
            String localeString = locale.toString();
            Logger.checkNotNullExpressionValue(localeString, "locale.toString()");
            context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit().putString("key_language", localeString).apply();
        } else {
            locale = savedLocale;
        }
        Locale current = this.currentLocale;
        if (current != null) {
            // The comparison uses toString, so two distinct Locale objects for en_US count as
            // equal; an unchanged locale returns without touching the activity.
            if (Logger.areEqual(current.toString(), savedLocale.toString())) {
                return;
            }
            this.localeChanged = true;
            for (LocaleListener listener : (ArrayList<LocaleListener>) this.listeners) {
                listener.getClass();
            }
            Activity activity = this.applyLocale;
            // putExtra needs an intent to write into, so an empty one is attached if the activity
            // has none.
            if (activity.getIntent() == null) {
                activity.setIntent(new Intent());
            }
            activity.getIntent().putExtra("activity_locale_changed", true);
            activity.recreate();
        } else {
            Logger.throwUninitializedPropertyAccessException("currentLanguage");
            throw null;
        }
    }
}
