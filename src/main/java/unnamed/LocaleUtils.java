/*
 * Locale helpers for parsing a BCP 47 tag, applying the locale saved through DefaultHandlerConfig
 * to a configuration or context, and deciding whether two locales count as the same. That matching
 * compares language first, rejects the two pseudo-locales, then compares ICU likely scripts.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public abstract class LocaleUtils {

    /**
     * These are the Android pseudo-locales en-XA and ar-XB, which isSameLocale treats as matching
     * only themselves.
     */
    public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

    public static Locale parseLocale(String string) {
        return Locale.forLanguageTag(string);
    }

    /**
     * The configuration in the locale the user chose, and whether that differs from the given
     * configuration's; with none saved, the given configuration and false.
     */
    public static kotlin.Pair updateConfiguration(Context context, Configuration baseConfiguration) {
        Locale locale = DefaultHandlerConfig.getSavedLocale(context);
        // Only the first locale in the configuration's list is compared, and the copy made below
        // leaves the caller's configuration unchanged.
        if (locale == null || locale.equals(baseConfiguration.getLocales().get(0))) {
            return new kotlin.Pair(baseConfiguration, false);
        }
        Configuration configuration = new Configuration(baseConfiguration);
        configuration.setLocale(locale);
        return new kotlin.Pair(configuration, true);
    }

    /** The context in the locale the user chose, or the context itself when it already has it. */
    public static Context wrapContext(Context context) {
        kotlin.Pair result = updateConfiguration(context, context.getResources().getConfiguration());
        return (Boolean) result.getSecond() ? context.createConfigurationContext((Configuration) result.getFirst()) : context;
    }

    public static boolean isSameLocale(Locale locale, Locale locale2) {
        if (locale.equals(locale2)) {
            return true;
        }
        if (!locale.getLanguage().equals(locale2.getLanguage())) {
            return false;
        }
        for (Locale pseudoLocale : PSEUDO_LOCALES) {
            if (pseudoLocale.equals(locale)) {
                return false;
            }
        }
        for (Locale pseudoLocale : PSEUDO_LOCALES) {
            if (pseudoLocale.equals(locale2)) {
                return false;
            }
        }
        // ICU fills in the likely script, so en-US and en-GB both give Latn and match, while zh-CN
        // and zh-TW give Hans and Hant and do not.
        String minimizedMaximizedLocaleScriptLanguage = android.icu.util.ULocale.addLikelySubtags(android.icu.util.ULocale.forLocale(locale)).getScript();
        // With no script, only the first locale's country decides, and an empty country matches
        // any second locale of the same language.
        if (minimizedMaximizedLocaleScriptLanguage.isEmpty()) {
            String country = locale.getCountry();
            return country.isEmpty() || country.equals(locale2.getCountry());
        }
        return minimizedMaximizedLocaleScriptLanguage.equals(android.icu.util.ULocale.addLikelySubtags(android.icu.util.ULocale.forLocale(locale2)).getScript());
    }
}
